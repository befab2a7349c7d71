package unnamed;

import android.os.Bundle;

/**
 * Outlined helpers: one-entry Bundles holding a string (fragment arguments such as
 * "fragment-tag" or "userId").
 */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle(1);
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle bundleOfString(String key, String value) {
        return bundleOf(key, value);
    }

    public static Bundle createBundle(String key, String value) {
        return bundleOf(key, value);
    }

    public static Bundle createStringBundle(String key, String value) {
        return bundleOf(key, value);
    }

    /** A builder that starts with first followed by second (YouTubeImporter appends the rest). */
    public static StringBuilder newBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
