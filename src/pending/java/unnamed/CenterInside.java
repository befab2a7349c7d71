/*
 * Glide bitmap transformation that returns images already within the target size unchanged and
 * fit-centers larger ones into it. Its cache key, equals and hashCode depend only on the class, so
 * any two instances are interchangeable for caching.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.Log;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * Scale the image so that both dimensions of the image will be equal to or less than the
 * corresponding dimension of the view.
 */
public final class CenterInside extends BitmapTransformation {

    private static final String ID = "com.bumptech.glide.load.resource.bitmap.CenterInside";
    /**
     * ID bytes written into the disk cache key; changing ID changes every cache key made with this
     * transformation.
     */
    public static final byte[] ID_BYTES = ID.getBytes(CacheKey.CHARSET);

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
                               int outHeight) {
        Paint defaultPaint = TransformationUtils.DEFAULT_PAINT;
        // Both sides must fit. A 100x50 image with a 200x40 target exceeds the height, so it goes
        // to fitCenter; a 100x40 image is returned as is.
        if (toTransform.getWidth() <= outWidth && toTransform.getHeight() <= outHeight) {
            Log.isLoggable("TransformationUtils", Log.VERBOSE);
            return toTransform;
        }
        Log.isLoggable("TransformationUtils", Log.VERBOSE);
        return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterInside;
    }

    @Override
    public int hashCode() {
        // Constant hash, consistent with equals treating all instances as equal.
        return -670243078;
    }
}
