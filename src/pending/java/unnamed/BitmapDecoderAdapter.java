/*
 * Feeds an InputStream to the decoder wn0. It makes sure the stream is a MarkableBufferedStream,
 * wraps it in a pooled PooledInputStream and then a MarkLimitedStream, and passes that with
 * DecodeCallbacks to decoder.a. The pooled wrapper is always released afterwards. The buffered
 * stream is released only when this adapter created it.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * Decodes input streams by delegating to a {@link wn0}.
 */
public final class BitmapDecoderAdapter implements kc3 {
    public final wn0 decoder;
    public final ServiceRegistry bitmapPool;

    public BitmapDecoderAdapter(
            wn0 decoder, ServiceRegistry bitmapPool) {
        this.decoder = decoder;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean a(@NonNull Object source, @NonNull ct2 options) throws IOException
    {
        // Every source is accepted, so any failure shows up only during decoding.
        return true;
    }

    @Override
    public dc3 b(
            @NonNull Object source,
            int width,
            int height,
            @NonNull ct2 options) throws IOException
    {
        // The source must be an InputStream, otherwise this cast throws ClassCastException.
        InputStream stream = (InputStream) source;
        final MarkableBufferedStream bufferedStream;
        final boolean ownsBufferedStream;

        // A stream that is already buffered belongs to the caller and is not released here.
        if (stream instanceof MarkableBufferedStream) {
            bufferedStream = (MarkableBufferedStream) stream;
            ownsBufferedStream = false;
        } else {
            bufferedStream = new MarkableBufferedStream(stream, bitmapPool);
            ownsBufferedStream = true;
        }

        // Reuse a pooled wrapper when one is available.
        ArrayDeque queue = PooledInputStream.queue;
        PooledInputStream exceptionStream;
        // The queue is static and shared, so it is polled under its own lock.
        synchronized (queue) {
            exceptionStream = (PooledInputStream) queue.poll();
        }
        if (exceptionStream == null) {
            exceptionStream = new PooledInputStream();
        }
        // A wrapper taken from the pool is pointed at this call's stream before use.
        exceptionStream.wrapped = bufferedStream;

        MarkLimitedStream reader = new MarkLimitedStream(exceptionStream);

        DecodeCallbacks callbacks = new DecodeCallbacks(bufferedStream, exceptionStream);
        try {
            return decoder.a(
                    new bh1.b(
                            decoder.c, reader, decoder.d),
                    width,
                    height,
                    options,
                    callbacks);
        } finally {
            // Runs whether decoding returns or throws, so the wrapper always goes back to the
            // pool.
            exceptionStream.release();
            if (ownsBufferedStream) {
                bufferedStream.release();
            }
        }
    }

    public static final class DecodeCallbacks implements wn0.b {
        public final MarkableBufferedStream stream;
        public final PooledInputStream pool;

        public DecodeCallbacks(MarkableBufferedStream stream, PooledInputStream pool) {
            this.stream = stream;
            this.pool = pool;
        }

        @Override
        public void a() {
            synchronized (stream) {
                // Raises the mark limit to the buffer's current length, holding the stream's lock.
                stream.markLimit = stream.buffer.length;
            }
        }

        @Override
        public void b(Bitmap reused, as pool) throws IOException {
            // this.pool is the wrapper, while the parameter pool is the as object. If reading
            // recorded an IOException, the reused bitmap is handed to pool.d and the exception is
            // rethrown.
            IOException bitmapDecodingException = this.pool.exception;
            if (bitmapDecodingException != null) {
                if (reused != null) {
                    pool.d(reused);
                }
                throw bitmapDecodingException;
            }
        }
    }
}
