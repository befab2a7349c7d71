/*
 * Counts the bytes read from a wrapped stream that is expected to hold limit bytes. When the
 * stream ends before that many have been counted, it throws an IOException. Every read path goes
 * through countBytes.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
    public final long limit;
    public int count = 0;

    public LimitedInputStream(@NonNull InputStream in, long limit) {
        super(in);
        this.limit = limit;
    }

    /**
     * A negative value means end of stream. For example, with limit 100 and count 60 it throws
     * "expected: 100, but read: 60". Once count has reached limit, the end is accepted quietly.
     */
    public void countBytes(int bytes) throws IOException {
        if (bytes < 0) {
            if (this.limit - ((long) this.count) > 0) {
                throw new IOException(ComposeUtil.startBuilderLong("Failed to read all expected data, expected: ", this.limit, ", but read: ").append(this.count).toString());
            }
            return;
        }
        this.count += bytes;
    }

    @Override
    public synchronized int available() throws IOException {
        // Reports whichever is larger: the bytes still expected, or the wrapped stream's own
        // estimate.
        return (int) Math.max(this.limit - ((long) this.count), (long) this.in.available());
    }

    @Override
    public synchronized int read() throws IOException {
        int fromWrapped = super.read();
        // A single-byte read counts as 1, and end of stream is passed on as -1 so the limit check
        // runs.
        countBytes(fromWrapped >= 0 ? 1 : -1);
        return fromWrapped;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        // Goes through the three-argument read so the bytes are counted there, exactly once.
        return read(buffer, 0, buffer.length);
    }

    @Override
    public synchronized int read(byte[] buffer, int offset, int length) throws IOException {
        int read = super.read(buffer, offset, length);
        countBytes(read);
        return read;
    }
}
