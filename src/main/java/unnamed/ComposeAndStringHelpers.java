/*
 * Small stateless static helpers for reading a list from its end, joining strings, building a URL
 * with a suffix, and formatting with a checked non-null result.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ComposeAndStringHelpers {
    /**
     * offset is added to the size, so it must be negative: offset -1 on a 4-element list reads
     * index 3, while 0 or anything below -size throws IndexOutOfBoundsException.
     */
    public static Object getElementFromEnd(List list, int offset) {
        return list.get(list.size() + offset);
    }

    public static String concatWithUri(String prefix, Uri uri) {
        return new StringBuilder(prefix).append(uri).toString();
    }

    public static String concatThree(String prefix, String middle, String suffix) {
        return new StringBuilder(prefix).append(middle).append(suffix).toString();
    }

    /**
     * The caller's builder keeps what is appended, and the returned text includes anything it
     * already held before the URL, separator and suffix.
     */
    public static String appendJsonField(String path, JSONObject params, StringBuilder builder, String separator, String suffix) {
        builder.append(MixerBoxApi.buildUrl(path, params));
        builder.append(separator);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Only the first count args are used; a count larger than args.length pads the copy with
     * nulls, which format prints as "null".
     */
    public static String formatArgs(Object[] args, int count, String format, String errorMessage) {
        String formatted_string = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(formatted_string, errorMessage);
        return formatted_string;
    }
}
