/*
 * Turns an InputStream source into a ByteBuffer-backed ImageDecoder.Source and hands it, with the
 * requested size and options, to a SourceBitmapDecoder.
 */
package unnamed;

import android.graphics.ImageDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes bitmaps from {@link InputStream}s through {@link ImageDecoder}.
 */
@RequiresApi
public final class InputStreamBitmapDecoder implements DataResourceDecoder {
    public final SourceBitmapDecoder bitmapDecoder = new SourceBitmapDecoder();

    @Override
    public final DecodedResource decode(@NonNull Object source, int outWidth, int outHeight,
                         @NonNull DecodeOptions options) throws IOException {
        // source must be an InputStream or the cast throws ClassCastException; the stream is
        // converted to a ByteBuffer before the ImageDecoder source is created.
        ImageDecoder.Source imageSource = ImageDecoder.createSource(ByteBufferStreams.toByteBuffer((InputStream) source));
        return bitmapDecoder.decode(imageSource, outWidth, outHeight, options);
    }

    @Override
    public final boolean canDecode(@NonNull Object source, @NonNull DecodeOptions options) throws IOException {
        // Accepts every source without inspecting it, so unsupported data fails only inside
        // decode.
        return true;
    }
}
