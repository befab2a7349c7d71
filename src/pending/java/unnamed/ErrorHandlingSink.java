/*
 * Wraps an Okio sink so that an IOException from write, flush or close does not propagate; the
 * sink records the failure and hands the exception to the callback. After a failure, writes still
 * consume their bytes from the source but send nothing on. Flush and close still reach the
 * delegate, so the callback can run more than once.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public final class ErrorHandlingSink extends ForwardingSink {

    /** Receives the exception whenever the delegate fails. */
    public final DrawableCallback<IOException, UnitResult> onError;

    /** Set after the first failure; later writes are then discarded. */
    public boolean hasFailed;

    public ErrorHandlingSink(final Sink delegate, final SinkErrorCallback onError) {
        super(delegate);
        this.onError = onError;
    }

    @Override
    public final void close() {
        try {
            super.close();
        } catch (final IOException e) {
            hasFailed = true;
            onError.invoke(e);
        }
    }

    @Override
    public final void flush() {
        try {
            super.flush();
        } catch (final IOException e) {
            hasFailed = true;
            onError.invoke(e);
        }
    }

    @Override
    public final void write(final Buffer source, final long byteCount) throws EOFException {
        if (hasFailed) {
            // Skipping drains the caller's buffer as if the bytes had been written; skip throws
            // EOFException when fewer than byteCount bytes are buffered.
            source.skip(byteCount);
        } else {
            try {
                super.write(source, byteCount);
            } catch (final IOException e) {
                hasFailed = true;
                onError.invoke(e);
            }
        }
    }
}
