/*
 * Builds a cache key string for a URI. Non-resource URIs use their full text, while
 * android.resource URIs also carry the current night-mode bits so light and dark variants are
 * cached apart.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

public final class ResourceCacheKeyFactory implements CacheKeyProvider {
    @Override
    public final String getCacheKey(Object data, RequestOptions options) {
        // The cast is unchecked, so data that is not a Uri throws ClassCastException.
        Uri uri = (Uri) data;
        if (!KotlinIntrinsics.areEqual(uri.getScheme(), "android.resource")) {
            return uri.toString();
        }
        // uiMode & 48 keeps only the night-mode bits, which are 16 for not night and 32 for night,
        // so a resource URI in night mode gets a key ending in -32.
        Configuration configuration = options.context.getResources().getConfiguration();
        Bitmap.Config[] bitmapConfigs = ImageUtils.bitmapConfigs;
        // resource URIs are keyed per night mode
        return String.valueOf(uri) + '-' + (configuration.uiMode & 48);
    }
}
