/*
 * Decodes image bytes held in a ByteBuffer into a Bitmap resource. The buffer is wrapped in a
 * reader that shares the downsampler's image header parsers and byte array pool. The downsampler
 * then decodes it at the requested width and height with its default strategy.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Implementation of {@link ResourceDecoder} that decodes {@link ByteBuffer}s containing image data.
 */
public final class ByteBufferImageDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {
    public final Downsampler downsampler;

    public ByteBufferImageDecoder(Downsampler downsampler) {
        this.downsampler = downsampler;
    }

    @Override
    public boolean handles(@NonNull ByteBuffer source, @NonNull Options options) throws IOException {
        // Accepts every buffer without inspecting it, so format handling is left to decode.
        return true;
    }

    @Override
    public Resource<Bitmap> decode(@NonNull ByteBuffer source, int width, int height, @NonNull Options options) throws IOException {
        Downsampler downsampler = this.downsampler;
        List<ImageHeaderParser> parsers = downsampler.parsers;
        ArrayPool byteArrayPool = downsampler.pool;
        // The reader is built per call around the given buffer, while the parsers and pool are the
        // downsampler's shared ones.
        return downsampler.decode(new ImageReader.ByteBufferReader(byteArrayPool, source, parsers), width, height, options, Downsampler.DEFAULT);
    }
}
