/*
 * Wraps the buffer of a ByteBufferHolder source into a bitmap resource tied to the given pool. The
 * width, height and options arguments are ignored.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class ByteBufferResourceDecoder implements ResourceDecoder {
    public final BitmapPool bitmapPool;

    public ByteBufferResourceDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public final Resource decode(@NonNull Object source,
                                 int width,
                                 int height,
                                 @NonNull Options options) throws IOException {

        return BitmapResource.wrap(((ByteBufferHolder) source).getBuffer(), this.bitmapPool);
    }

    @Override
    public final boolean handles(@NonNull Object source, @NonNull Options options) throws IOException {
        // Accepts every source, but any object other than a ByteBufferHolder fails the cast with
        // ClassCastException instead of returning false.
        ByteBufferHolder holder = (ByteBufferHolder) source;
        return true;
    }
}
