/*
 * Holds a decoded Bitmap together with the pool that takes it back on recycle, and exposes it
 * through the Resource contract. Size comes from the bitmap's byte count, and initialize prepares
 * the bitmap for drawing.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A resource class that wraps an {@link Bitmap}.
 */
public final class BitmapResource implements Resource, Initializable {
    public final Bitmap bitmap;
    public final BitmapPool pool;

    public BitmapResource(@NonNull Bitmap bitmap, @NonNull BitmapPool bitmapPool) {
        // Annotations do not enforce non-null at runtime, so both arguments are checked
        // explicitly.
        if (bitmap == null) {
            throw new NullPointerException("Bitmap must not be null");
        }
        this.bitmap = bitmap;
        if (bitmapPool == null) {
            throw new NullPointerException("BitmapPool must not be null");
        }
        this.pool = bitmapPool;
    }

    @Nullable
    public static BitmapResource wrap(@Nullable Bitmap bitmap, @NonNull BitmapPool bitmapPool) {
        // A null bitmap yields null here instead of the constructor's exception.
        return bitmap == null ? null : new BitmapResource(bitmap, bitmapPool);
    }

    @Override
    public void recycle() {
        // After recycle the bitmap belongs to the pool, so the object returned by get must no
        // longer be used.
        pool.put(bitmap);
    }

    @NonNull
    @Override
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @NonNull
    @Override
    public Object get() {
        return bitmap;
    }

    @Override
    public int getSize() {
        return BitmapUtils.getBitmapByteSize(bitmap);
    }

    @Override
    public void initialize() {
        // Asks the platform to build any drawing caches ahead of the first draw.
        bitmap.prepareToDraw();
    }
}
