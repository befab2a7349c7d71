/*
 * Turns a byte array model into a ByteBuffer or an InputStream, depending on the converter the
 * loader is given. Each factory builds a loader with its converter. buildLoadData keys the request
 * by the array and wraps it in a fetcher that converts it in loadData and reports it as local
 * data.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {
    public final ByteArrayConverter<Data> decoder;

    public ByteArrayLoader(ByteArrayConverter<Data> decoder) {
        this.decoder = decoder;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull byte[] model, int width, int height, @NonNull Options options) {
        // Width, height and options are not used; the bytes are converted as given.
        return new LoadData<>(new ObjectKey(model), new ByteArrayFetcher(model, decoder));
    }

    @Override
    public boolean handles(@NonNull byte[] model) {
        // Every byte array is accepted, so this loader never declines a model.
        return true;
    }

    public static final class ByteBufferFactory implements ModelLoaderFactory<byte[], ByteBuffer> {
        @Override
        @NonNull
        public ModelLoader<byte[], ByteBuffer> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new ByteArrayLoader<>(new ByteBufferConverter());
        }
    }

    public static final class ByteArrayInputStreamFactory implements ModelLoaderFactory<byte[], InputStream> {
        @Override
        @NonNull
        public ModelLoader<byte[], InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new ByteArrayLoader<>(new InputStreamConverter());
        }
    }

    public static final class ByteArrayFetcher<Data> implements DataFetcher<Data> {
        public final byte[] data;
        public final ByteArrayConverter<Data> decoder;

        public ByteArrayFetcher(byte[] data, ByteArrayConverter<Data> decoder) {
            this.data = data;
            this.decoder = decoder;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Data> callback) {
            // Conversion runs synchronously on the calling thread and the result goes straight to
            // the callback, which is never given a failure.
            Data decoded = decoder.decode(data);
            callback.onDataReady(decoded);
        }

        @Override
        public void cleanup() {
            // Nothing to clean up.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @NonNull
        @Override
        public Class<Data> getDataClass() {
            // The data class comes from the converter, so it matches what decode returns.
            return decoder.getDataClass();
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }

    public interface ByteArrayConverter<Data> {
        Class<Data> getDataClass();
        Data decode(byte[] model);
    }
}
