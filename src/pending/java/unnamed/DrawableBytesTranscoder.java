/*
 * Turns a drawable resource into bytes by checking the drawable's runtime class and handing it to
 * the bitmap or GIF encoder. Any other drawable yields null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A {@link ResourceTranscoder} that transcodes a {@link BitmapDrawable} or a {@link GifDrawable}
 * to byte[] by delegating to the matching transcoder.
 */
public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
  public final BitmapPool bitmapPool;
  public final ResourceTranscoder<Bitmap, byte[]> bitmapEncoder;
  public final ResourceTranscoder<GifDrawable, byte[]> gifEncoder;

  public DrawableBytesTranscoder(
      @NonNull BitmapPool bitmapPool,
      @NonNull BitmapBytesTranscoder bitmapEncoder,
      @NonNull GifDrawableBytesTranscoder gifEncoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapEncoder = bitmapEncoder;
    this.gifEncoder = gifEncoder;
  }

  @Nullable
  @Override
  public Resource<byte[]> transcode(@NonNull Resource<Drawable> toTranscode,
      @NonNull Options options) {
    Drawable drawable = toTranscode.get();

    if (drawable instanceof BitmapDrawable) {
      BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
      Bitmap bitmap = bitmapDrawable.getBitmap();
      // The drawable's bitmap is wrapped, together with the pool, in a Resource<Bitmap>, because
      // that is the type the bitmap encoder accepts.
      BitmapResource bitmapResource = BitmapResource.obtain(bitmap, bitmapPool);
      return bitmapEncoder.transcode(bitmapResource, options);
    } else if (drawable instanceof GifDrawable) {
      // The incoming resource is passed on unchanged. The double cast through Resource<?> changes
      // only its static type, which the instanceof check above has matched.
      return gifEncoder.transcode((Resource<GifDrawable>) (Resource<?>) toTranscode, options);
    }

    // Unsupported drawable type.
    return null;
  }
}
