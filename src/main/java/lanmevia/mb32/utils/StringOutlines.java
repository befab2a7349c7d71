package lanmevia.mb32.utils;

import org.json.JSONObject;

import unnamed.MixerBoxApi;

/**
 * The string-building outlines that MixerBoxUtils calls (R8 had moved them into shared outline
 * classes whose other members are Compose's and AppLovin's; the first commit lost these members).
 * Written from the calls: each joins its pieces in order, without encoding them.
 */
public final class StringOutlines {
    private StringOutlines() {
    }

    /** The music API's URL for path (with params), then key and value appended: "…/api/follow?…&userId=42". */
    public static String buildUrlWithParam(String path, JSONObject params, StringBuilder sb, String key, String value) {
        return sb.append(MixerBoxApi.buildUrl(path, params)).append(key).append(value).toString();
    }

    /** sb with a, b and c appended, as a string. */
    public static String appendAndBuild(StringBuilder sb, String a, String b, String c) {
        return sb.append(a).append(b).append(c).toString();
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /** "musics[" + 3 + "][_id]": a form key of the i-th element. */
    public static String wrapIndex(String prefix, int index, String suffix) {
        return prefix + index + suffix;
    }

    public static String startBuilder(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendInt(String s, int i) {
        return s + i;
    }
}
