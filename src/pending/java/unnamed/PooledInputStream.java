/*
 * Wraps another InputStream and forwards every call to it. The last IOException thrown by any read
 * or skip is kept in pendingError and still rethrown. release clears both fields and puts the
 * wrapper into the shared POOL, so stream must be set again before the wrapper is used, because
 * every method dereferences it.
 */
package unnamed;

import androidx.annotation.GuardedBy;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class PooledInputStream extends InputStream {
    @GuardedBy("POOL")
    public static final ArrayDeque POOL;
    /**
     * A successful call does not clear this, only release does. Errors from available, close, mark
     * or reset are never recorded here.
     */
    public IOException pendingError;
    public InputStream stream;

    static {
        char[] chars = BitmapUtils.table;
        POOL = new ArrayDeque(0);
    }

    @Override
    public final int available() throws IOException {
        return this.stream.available();
    }

    @Override
    public final void close() throws IOException {
        this.stream.close();
    }

    @Override
    public final void mark(int readLimit) {
        this.stream.mark(readLimit);
    }

    @Override
    public final boolean markSupported() {
        return this.stream.markSupported();
    }

    @Override
    public final int read() throws IOException {
        try {
            return this.stream.read();
        } catch (IOException e) {
            this.pendingError = e;
            throw e;
        }
    }

    @Override
    public final synchronized void reset() throws IOException {
        this.stream.reset();
    }

    @Override
    public final long skip(long count) throws IOException {
        try {
            return this.stream.skip(count);
        } catch (IOException e) {
            this.pendingError = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        try {
            return this.stream.read(buffer);
        } catch (IOException e) {
            this.pendingError = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            return this.stream.read(buffer, offset, length);
        } catch (IOException e) {
            this.pendingError = e;
            throw e;
        }
    }

    public final void release() {
        // Both fields are cleared before the wrapper is pooled, so a pooled instance holds no
        // stream and no old error.
        this.pendingError = null;
        this.stream = null;
        ArrayDeque arrayDeque = POOL;
        synchronized (arrayDeque) {
            arrayDeque.offer(this);
        }
    }
}
