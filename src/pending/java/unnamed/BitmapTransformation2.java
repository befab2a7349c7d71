/*
 * Transforms an image resource to a target width and height, and extends CacheKey so it can serve
 * as a cache key.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface BitmapTransformation2<T> extends CacheKey {

    @NonNull
    Resource transform(@NonNull com.bumptech.glide.d context,
                       @NonNull Resource resource, int targetWidth, int targetHeight);
}
