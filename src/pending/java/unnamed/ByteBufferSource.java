/*
 * Turns a ByteBuffer into an image source for the image loader. The nested factory builds one
 * fetcher per buffer. Loading copies the buffer's bytes into an okio Buffer, pairs it with the
 * app's cache directory, and reports memory as the data source. No decoding happens here.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.nio.ByteBuffer;

import okio.Buffer;

public final class ByteBufferSource implements ImageFetcher {
    public final ByteBuffer data;
    public final ImageOptions options;

    public static final class Factory implements ImageFetcher.FetcherFactory<ByteBuffer> {
        @Override // unnamed.ImageFetcher.FetcherFactory
        public final ImageFetcher create(Object obj, ImageOptions options) {
            // The data must be a ByteBuffer; anything else fails with a ClassCastException.
            return new ByteBufferSource((ByteBuffer) obj, options);
        }
    }

    public ByteBufferSource(ByteBuffer byteBuffer, ImageOptions options2) {
        this.data = byteBuffer;
        this.options = options2;
    }

    @Override // unnamed.ImageFetcher
    public final Object loadState(Continuation2<? super ImageResult> continuation2) {
        try {
            ByteBuffer byteBuffer = this.data;
            Buffer buffer;
            try {
                buffer = new Buffer();
                // Copies the bytes from the current position up to the limit, which advances the
                // ByteBuffer's position.
                buffer.write(byteBuffer);
            } finally {
                // Runs even if the copy throws. It sets the position back to 0, not to where it
                // started, so the buffer can be read again from the beginning.
                byteBuffer.position(0);
            }
            Context context = this.options.context;
            Bitmap.Config[] configArr = BitmapUtils2.bitmapConfigs;
            File cacheDir = context.getCacheDir();
            // Creates the cache directory if missing before the image source is given it.
            cacheDir.mkdirs();
            BufferedImageSource imageSource = new BufferedImageSource(buffer, cacheDir, null);
            DataSource2 dataSource = DataSource2.MEMORY;
            return new SourceFetchResult(imageSource, null, dataSource);
        } catch (Throwable throwable) {
            // Any failure, checked or not, reaches the caller unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
