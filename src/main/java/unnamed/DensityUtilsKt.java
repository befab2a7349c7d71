/*
 * Static helpers with no shared state: string building, an int hash mix, a one-entry map and a
 * view background set from a color resource.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.HashMap;

public final class DensityUtilsKt {
    public static void noOp() {
    }

    /**
     * Throwing a null reference makes the JVM raise NullPointerException, so this never returns
     * normally and ignores its argument.
     */
    public static void throwNull(Object value) {
        throw null;
    }

    /**
     * Appends to the caller's builder, so the returned string also holds whatever sb already
     * contained.
     */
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

    /**
     * Overflow wraps as plain int arithmetic; for example "a" hashes to 97, so i=1 and i2=31 give
     * (97+1)*31 = 3038.
     */
    public static int hashCombine(String str, int i, int i2) {
        return (str.hashCode() + i) * i2;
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
