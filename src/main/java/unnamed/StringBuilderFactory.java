/*
 * Small static helpers that append values to a StringBuilder and return its full text, plus
 * integer and float arithmetic shortcuts and an event-bus post.
 */
package unnamed;

import com.applovin.mediation.MaxAdFormat;
import com.elvovia.ad.FiveAdInterface;

import org.json.JSONObject;

public final class StringBuilderFactory {

    public static StringBuilder newStringBuilder(String prefix, int b, String suffix) {
        return new StringBuilder(prefix).append(b).append(suffix);
    }

    public static StringBuilder newStringBuilder(String string) {
        return new StringBuilder().append(string);
    }

    /**
     * The append helpers change the builder passed in, so it keeps the appended pieces after the
     * call.
     */
    public static String appendBooleanString(StringBuilder str, boolean flag, String strs) {
        str.append(flag);
        str.append(strs);
        return str.toString();
    }

    public static String appendObjectChar(StringBuilder str, Object obj, char chart) {
        str.append(obj);
        str.append(chart);
        return str.toString();
    }

    public static String appendLongChar(StringBuilder str, long objs, char chart) {
        str.append(objs);
        str.append(chart);
        return str.toString();
    }

    public static String appendJsonField(String key, JSONObject AuthData, StringBuilder str, String strs) {
        // Appends whatever MixerBoxApi.buildUrl returns for the key and data, then the trailing
        // text.
        str.append(MixerBoxApi.buildUrl(key, AuthData));
        str.append(strs);
        return str.toString();
    }

    public static String appendClassName(Object object, String strs) {
        return strs.concat(object.getClass().getName());
    }

    public static String appendAdInfo(MaxAdFormat adFormat, StringBuilder sb, String spacer, FiveAdInterface adInfo, String placementNull) {
        sb.append(adFormat.getLabel());
        sb.append(spacer);
        sb.append(adInfo.getSlotId());
        sb.append(placementNull);
        return sb.toString();
    }

    public static int multiplyAdd(int q, int i, int scopes, int movables) {
        // For example 3, 4, 5, 6 gives 3*4+5+6 = 23; int arithmetic wraps on overflow.
        return q * i + scopes + movables;
    }

    public static int scaleAndOffsetInt(int i, int i1, int expects, int resets) {
        // Multiplies before dividing, and the division truncates: 7, 3, 2, 1 gives 21/2+1 = 10+1 =
        // 11; a zero divisor throws ArithmeticException.
        return i * i1 / expects + resets;
    }

    public static float scaleAndOffsetFloat(float callback2, float zero, float saveResult, float call) {
        // Example: (5 - 1) * 2 + 3 = 11.
        return (callback2 - zero) * saveResult + call;
    }

    public static void dispatchEvent(final int od, final org.greenrobot.eventbus.EventBus eventBus) {
        eventBus.post(new BusEvent(od));
    }

    public static void noOp() {
    }
}
