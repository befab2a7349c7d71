package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Stable;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.tooling.preview.PreviewParameterProvider;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitType;

import com.google.android.gms.internal.ads.zzbzr;

import io.intercom.android.sdk.survey.SurveyUiColors;
import io.intercom.android.sdk.survey.SurveyViewModelKt;
import io.intercom.android.sdk.survey.model.SurveyCustomization;

import java.util.HashMap;
import java.util.Iterator;

public final class DensityUtilsKt {
    public static RemoteException createRemoteException(String message, Throwable cause) {
        // Reports the message and cause, but the RemoteException that is returned carries neither
        // of them.
        zzbzr.zzh(message, cause);
        return new RemoteException();
    }

    public static void noOp() {
    }

    public static void throwNull(Object value) {
        // Throws a NullPointerException every time, whatever value is passed in.
        throw null;
    }

    public static int countPreviews(PreviewParameterProvider provider) {
        Sequence2 values = provider.a();
        RuntimeChecks.checkParameterNotNull(values, "<this>");
        int count = 0;
        for (Iterator it = values.iterator(); it.hasNext();) {
            it.next();
            // Once the count passes Integer.MAX_VALUE it wraps negative, and that case throws
            // instead of returning a wrong count.
            if (++count < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }
        return count;
    }

    public static SurveyUiColors createSurveyUiColors(String str, String str2, int i, SurveyTheme surveyTheme) {
        return SurveyViewModelKt.toSurveyUiColors(new SurveyCustomization(str, str2, i, surveyTheme));
    }

    @Stable
    public static int dpToIntPx(float f, Density density) {
        float px = density.F0(f);
        // An infinite pixel value clamps to Integer.MAX_VALUE, because rounding it cannot give an
        // int.
        if (Float.isInfinite(px)) {
            return Integer.MAX_VALUE;
        }
        return MathUtils.roundToInt(px);
    }

    @Stable
    public static float spUnitToPx(Density density) {
        // Reads the unit of TextUnit 0L. The method throws unless that unit is Sp.
        long b = TextUnit.b(0L);
        TextUnitType.b.getClass();
        if (!TextUnitType.a(b, TextUnitType.c)) {
            throw new IllegalStateException("Only Sp can convert to Px".toString());
        }
        float px = density.C0() * TextUnit.c(0L);
        Dp.Companion companion = Dp.d;
        return px;
    }

    @Stable
    public static long sizeToDpSize(long j, Density density) {
        Size.b.getClass();
        // Size.d is the unspecified marker and maps to DpSize.d instead of being converted.
        if (j != Size.d) {
            return DpKt.b(density.y0(Size.e(j)), density.y0(Size.c(j)));
        }
        DpSize.b.getClass();
        return DpSize.d;
    }

    @Stable
    public static float textUnitToPx(long j, Density density) {
        long b = TextUnit.b(j);
        TextUnitType.b.getClass();
        if (!TextUnitType.a(b, TextUnitType.c)) {
            throw new IllegalStateException("Only Sp can convert to Px".toString());
        }
        // Only Sp converts. The result is fontScale times value times density; for example, 2 x
        // 14sp x 1.5 gives 42px.
        return density.C0() * TextUnit.c(j) * density.getDensity();
    }

    @Stable
    public static long dpSizeToSize(long j, Density density) {
        DpSize.b.getClass();
        // An unspecified DpSize maps to an unspecified Size.
        if (j != DpSize.d) {
            return SizeKt.a(density.F0(DpSize.b(j)), density.F0(DpSize.a(j)));
        }
        Size.b.getClass();
        return Size.d;
    }

    public static String appendIntAndString(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static HashMap singletonMap(Class cls, ProtobufAnnotation protobufAnnotation) {
        HashMap hashMap = new HashMap();
        hashMap.put(cls, protobufAnnotation);
        return hashMap;
    }

    public static void setBackgroundColorRes(Context context, int i, View view) {
        view.setBackgroundColor(context.getResources().getColor(i));
    }

    public static void finishComposerGroups(Composer composer) {
        // The order of the end calls must match the groups that were opened before this call.
        composer.I();
        composer.o();
        composer.I();
        composer.I();
    }

    public static int hashCombine(String str, int i, int i2) {
        // The result is not unique: different inputs can give the same value, and int overflow
        // wraps.
        return (str.hashCode() + i) * i2;
    }

    public static void logWithFormat(String str, int i, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        com.applovin.exoplayer2.l.q.c(str2, sb.toString());
    }

    public static void noOpAlt() {
    }

    public static String concatWithClass(String str, Class cls, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(cls);
        sb.append(str2);
        return sb.toString();
    }
}
