/*
 * Decodes an input stream as a GIF by copying it fully into memory and passing the bytes as a
 * ByteBuffer to the wrapped byte-buffer GIF decoder. handles accepts a stream only when animation
 * is not disabled in the options and the header parsers report the GIF type.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class GifStreamDecoder implements ResourceDecoder {
    public final ResourceDecoder<ByteBuffer, DecodedGif> byteBufferGifDecoder;
    public final ServiceRegistry arrayPool;
    public final List<ImageHeaderParser> parsers;

    public GifStreamDecoder(
        ArrayList<ImageHeaderParser> parsers,
        BufferGifDecoder byteBufferGifDecoder,
        ServiceRegistry arrayPool
    ) {
        this.parsers = parsers;
        this.byteBufferGifDecoder = byteBufferGifDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final boolean handles(@NonNull Object source, @NonNull Options options) throws IOException {
        InputStream stream = (InputStream) source;
        {
            Boolean bool = (Boolean) options.c(GifDecodeOptions.DISABLE_ANIMATION);
            // The header check runs only when animation is allowed, so a request with animation
            // disabled never reads the stream.
            boolean ret = !bool;
            if (ret) {
                ret = ImageHeaderParser.ImageType.GIF == com.bumptech.glide.load.a.b(this.arrayPool, stream, this.parsers);
            }
            return ret;
        }
    }

    @Override
    public final Resource decode(@NonNull Object source, int width, int height, @NonNull Options options) throws IOException {
        InputStream stream = (InputStream) source;
        // Reads in 16 KB chunks until the end of the stream. The output buffer grows as needed, so
        // the whole stream is held in memory at once.
        int sz = 16384;
        ByteArrayOutputStream os = new ByteArrayOutputStream(sz);
        byte[] data;
        try {
            byte[] buffer = new byte[sz];
            int r;
            while ((r = stream.read(buffer)) != -1) {
                os.write(buffer, 0, r);
            }
            os.flush();
            data = os.toByteArray();
        } catch (IOException exception) {
            Log.isLoggable("StreamGifDecoder", 5);
            data = null;
        }
        if (data == null) {
            return null;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        // Width, height and options are passed through unchanged.
        return this.byteBufferGifDecoder.decode(byteBuffer, width, height, options);
    }

}
