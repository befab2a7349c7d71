package unnamed;

import android.os.Parcel;

import androidx.compose.animation.core.Animation;
import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.gestures.DraggableState;
import androidx.compose.foundation.gestures.TransformScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.CombinedModifier;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Color;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.measurement.internal.zzge;

import io.intercom.android.sdk.Injector;

import java.util.List;

/**
 * Bundles unrelated static helpers; an instance also serves as a ValueFunction that turns a Clock
 * into a DefaultAnalyticsCollector.
 */
public final class ComposeUtil implements ValueFunction {
    /**
     * The creation extras are checked but never handed on; the factory only receives the model
     * class.
     */
    public static ViewModel createViewModel(ViewModelProvider.Factory factory, Class modelClass, CreationExtras extras) {
        Intrinsics.f(modelClass, "modelClass");
        Intrinsics.f(extras, "extras");
        return factory.create(modelClass);
    }

    /**
     * When other is the very instance Modifier.Q4, modifier comes back unchanged and no
     * CombinedModifier is allocated; otherwise modifier stays first and other second.
     */
    public static Modifier combine(Modifier modifier, Modifier other) {
        Intrinsics.f(other, "other");
        return other == Modifier.Q4 ? modifier : new CombinedModifier(modifier, other);
    }

    /**
     * Always runs the block at MutatePriority.Default; the continuation lets this suspending call
     * be made from Java.
     */
    public static Object dragDefault(DraggableState state, TriFunction block, Continuation2 continuation) {
        return state.c(MutatePriority.Default, block, continuation);
    }

    /**
     * The color arrives as its packed long form and is wrapped in Color before the state is
     * created.
     */
    public static MutableState updatedColorState(long color, Composer composer) {
        MutableState state = SnapshotStateKt.j(new Color(color), composer);
        composer.I();
        return state;
    }

    /**
     * The parcel is recycled here, so the caller must not read from it after this returns.
     */
    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /**
     * Goes through the Injector singleton each call; the config comes back untyped, so callers
     * cast it.
     */
    public static Object get() {
        return Injector.get().getAppConfigProvider().get();
    }

    /**
     * A null prefix throws NullPointerException from the StringBuilder constructor; a null later
     * part is appended as "null".
     */
    public static String appendLong(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concat(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    /**
     * Appends to the caller's builder, so the added text stays in it; the returned string is a
     * snapshot of the whole builder.
     */
    public static String appendIntChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendLongString(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The list goes in through its toString, so [1, 2] with ';' gives "[1, 2];".
     */
    public static String appendListChar(StringBuilder builder, List list, char suffix) {
        builder.append(list);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendBooleanChar(StringBuilder builder, boolean value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Returns the builder rather than a string so callers can keep appending.
     */
    public static StringBuilder builderWithLong(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder builderOf(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static void noOp() {
    }

    public static void logMessage(zzge scion, String message) {
        scion.zzaA().zzd().zza(message);
    }

    /**
     * Joins first and second with no separator; tag comes last here but is the first argument
     * passed on.
     */
    public static void logJoined(String first, String second, String tag) {
        com.applovin.exoplayer2.l.q.c(tag, new StringBuilder(first).append(second).toString());
    }

    /**
     * Appends in the given order with no separators.
     */
    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static void transformDefault(TransformScope scope, float zoomChange, long panChange, float rotationChange, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            Offset.b.getClass();
        }
        // Reached whatever bits are set in defaultsMask.
        scope.a();
    }

    /**
     * Inclusive: a play time equal to animation.d() already counts as finished.
     */
    public static boolean isFinishedAt(Animation animation, long playTimeNanos) {
        return playTimeNanos >= animation.d();
    }

    /**
     * Any argument that is not a Clock throws ClassCastException; each call builds a new
     * collector.
     */
    @Override 
    public Object apply(Object object) {
        return new DefaultAnalyticsCollector((Clock) object);
    }
}
