/*
 * Declares a bitmap transformation with a cache key, taking constraints and a continuation.
 */
package unnamed;

import android.graphics.Bitmap;

public interface ImageTransformation {
    String getCacheKey();

    Object transform(Bitmap image, Constraints2 constraints, Continuation2<? super Bitmap> continuation);
}
