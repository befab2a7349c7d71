/*
 * Passes an already decoded Bitmap through as a Resource. handles accepts every source, and decode
 * ignores width, height and options and wraps the same Bitmap without scaling or copying.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class BitmapDecoder implements ResourceDecoder<Bitmap, Bitmap> {

    public static final class BitmapResource implements Resource<Bitmap> {
        public final Bitmap bitmap;

        public BitmapResource(@NonNull Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public final void recycle() {}

        @Override
        @NonNull
        public final Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        @Override
        @NonNull
        public final Bitmap get() {
            return this.bitmap;
        }

        @Override
        public final int getSize() {
            return BitmapUtils.getBitmapSize(this.bitmap);
        }
    }

    @Override
    public boolean handles(@NonNull Bitmap source, @NonNull Options options) throws IOException {
        return true;
    }

    @Override
    public Resource<Bitmap> decode(@NonNull Bitmap source, int width, int height, @NonNull Options options) throws IOException {
        return new BitmapResource(source);
    }
}
