/*
 * Filters an upstream source through a private buffer. request pulls upstream bytes in, and read
 * copies them to the caller's sink one marker at a time. After each marker it patches the bytes
 * that follow, then loops to find the next marker.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import okio.ForwardingSource;

/**
 * Passes a GIF source through, rewriting the frame delay of each graphic control extension
 * whose delay is below 2 to a delay of 10.
 */
public final class GifGraphicControlStripper extends ForwardingSource {

    @Deprecated
    public static final ByteString GRAPHIC_CONTROL_HEADER = ByteString.Companion.decodeHex("0021F904");

    public final Buffer buffer = new Buffer();

    public GifGraphicControlStripper(BufferedSource source) {
        super(source);
    }

    @Override public final long read(Buffer sink, long byteCount) throws IOException {
        request(byteCount);

        // Nothing buffered after request means end of stream, unless zero bytes were requested.
        if (buffer.size() == 0) {
            return byteCount == 0 ? 0 : -1;
        }

        long byteCountRead = 0;

        while (true) {
            long index = -1;
            do {
                index = buffer.indexOf(GRAPHIC_CONTROL_HEADER.getByte(0), index + 1);
            } while (index != -1
                    && (!request(GRAPHIC_CONTROL_HEADER.size()) || !buffer.rangeEquals(index, GRAPHIC_CONTROL_HEADER)));

            if (index == -1L) {
                if (byteCountRead < byteCount) {
                    long ll = buffer.read(sink, byteCount - byteCountRead);
                    if (ll >= 0) {
                        byteCountRead += ll;
                    }
                }

                if (byteCountRead == 0) {
                    return -1;
                } else {
                    return byteCountRead;
                }
            }

            // Copies everything before the marker plus the 4-byte marker itself, so the buffer now
            // starts just after it.
            long ll = buffer.read(sink, index + 4);
            if (ll >= 0) {
                byteCountRead += ll;
            }

            // Bytes 1 and 2 form a little-endian number, and byte 4 must be zero. For 0x01 then
            // 0x00 the number is 1, which is below 2, so the block is rewritten.
            if (request(5)
                    && buffer.getByte(4) == 0
                    && ((((buffer.getByte(2) & 0xff) << 8) | (buffer.getByte(1) & 0xff)) < 2)) {
                sink.writeByte(buffer.getByte(0));
                // 0x0a then 0 is 10 in little-endian order. skip(3) drops the three original
                // bytes, while bytes 3 and 4 stay for the next pass.
                sink.writeByte(0x0a);
                sink.writeByte(0);
                buffer.skip(3);
            }
        }
    }

    /** Tries to make {@code byteCount} bytes available in the buffer. */
    public final boolean request(long byteCount) throws IOException {
        if (buffer.size() >= byteCount) return true;
        long shortCount = byteCount - buffer.size();
        // Fetches only the shortfall in a single upstream read, so a short read or end of stream
        // returns false.
        return super.read(buffer, shortCount) == shortCount;
    }
}
