package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.layout.MeasurePolicy;

import com.google.android.gms.measurement.internal.zzge;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

public final class ComposeHelpers implements InstanceFactory {
    /**
     * The two composer.t calls bracket the BoxKt.c call, so they must stay in this order around
     * it.
     */
    public static MeasurePolicy measureBox(ComposerImpl composer, int i, BiasAlignment biasAlignment, boolean z, ComposerImpl composer2, int i2) {
        composer.t(i);
        MeasurePolicy c = BoxKt.c(biasAlignment, z, composer2);
        composer.t(i2);
        return c;
    }

    /**
     * Example: ("a", 1, "b", 2, "c") yields "a1b2c".
     */
    public static String joinMixed(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3).toString();
    }

    /**
     * Appends onto the caller's builder, so its existing content is kept and it stays changed
     * after return.
     */
    public static String appendTwo(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static String appendFour(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.toString();
    }

    public static void noOp() {
    }

    public static void noOpAlt() {
    }

    /**
     * Passes the four flags to composer.U in argument order; reordering them changes what the
     * composer records.
     */
    public static void updateBooleans(ComposerImpl composer, boolean z, boolean z2, boolean z3, boolean z4) {
        composer.U(z);
        composer.U(z2);
        composer.U(z3);
        composer.U(z4);
    }

    /**
     * The intValue result is discarded; only the segment check and composer.t have effects.
     */
    public static void applySegment(Number number, Transition.Segment segment, String str, Composer composer, int i) {
        number.intValue();
        Intrinsics.f(segment, str);
        composer.t(i);
    }

    public static void logDebug(zzge zzgeVar, String str) {
        zzgeVar.zzaA().zzj().zza(str);
    }

    @Override // unnamed.InstanceFactory
    public Object create(DependencyContainer container) {
        return FirebaseMessagingRegistrar.a(container);
    }
}
