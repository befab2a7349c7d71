/*
 * Lets a Bitmap transformation apply to a GifDrawable. transform() runs the wrapped transformation
 * on the GIF's first frame, then registers that transformation and the transformed frame with the
 * frame loader. It returns the original resource, so the same GifDrawable is kept. equals,
 * hashCode and the disk cache key all defer to the wrapped transformation, so two wrappers around
 * equal transformations count as the same transformation and share cache keys.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class BitmapTransformationWrapper implements BitmapTransformation2<GifDrawable> {
    public final BitmapTransformation2<Bitmap> wrapped;

    public BitmapTransformationWrapper(BitmapTransformation2<Bitmap> wrapped) {
        SequenceBase.checkNotNull(wrapped);
        this.wrapped = wrapped;
    }

    @NonNull
    @Override
    public Resource transform(@NonNull com.bumptech.glide.d context, @NonNull Resource resource, int outWidth, int outHeight) {
        GifDrawable gifDrawable = (GifDrawable) resource.get();
        BitmapPool bitmapPool = com.bumptech.glide.a.b(context).c;
        Bitmap firstFrame = gifDrawable.state.frameLoader.firstFrame;
        BitmapResource bitmapResource = new BitmapResource(firstFrame, bitmapPool);
        Resource<Bitmap> transformed = wrapped.transform(context, bitmapResource, outWidth, outHeight);
        // If the wrapped transformation returned a new resource, the temporary resource around the
        // first frame is recycled. If it returned the same resource, that resource is still in use
        // and is kept.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }
        Bitmap firstFrameTransformed = transformed.get();
        // From here on the frame loader holds both the transformation and its first result.
        gifDrawable.state.frameLoader.setFrameTransformation(wrapped, firstFrameTransformed);
        return resource;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BitmapTransformationWrapper) {
            return wrapped.equals(((BitmapTransformationWrapper) o).wrapped);
        }
        return false;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }
}
