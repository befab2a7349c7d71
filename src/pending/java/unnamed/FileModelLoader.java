/*
 * Loads a File as an InputStream or a ParcelFileDescriptor through a pluggable opener. A Factory
 * holds one opener and builds loaders that share it. Each buildLoadData call pairs a TimestampKey
 * for the file with a new FileFetcher. The fetcher opens the file in loadData, keeps the opened
 * object, and closes it through the same opener in cleanup.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class FileModelLoader<Data> implements ModelLoader {
    /**
     * Every fetcher this loader creates shares this opener, and it decides the data type and how
     * the data is opened and closed.
     */
    public final FileOpener<Data> fileOpenerFactory;

    public interface FileOpener<Data> {
        Class<Data> getDataClass();

        void close2(Data data) throws IOException;

        Data open(File file) throws FileNotFoundException;
    }

    public static final class FileFetcher<Data> implements DataFetcher<Data> {
        /**
         * Stays null until loadData succeeds, so cleanup after a failed or skipped load closes
         * nothing.
         */
        public Data data;
        public final File file;
        public final FileOpener<Data> opener;

        public FileFetcher(File file, FileOpener<Data> fileOpener) {
            this.file = file;
            this.opener = fileOpener;
        }

        @Override
        public final void cancel() {
        }

        @Override
        public final void cleanup() {
            Data data = this.data;
            if (data != null) {
                try {
                    // An IOException while closing is discarded, so a failed close does not
                    // propagate out of cleanup.
                    this.opener.close2(data);
                } catch (IOException ignored) {
                }
            }
        }

        @Override
        @NonNull
        public final Class<Data> getDataClass() {
            return this.opener.getDataClass();
        }

        @Override
        @NonNull
        public final CacheSource getDataSource() {
            return CacheSource.LOCAL;
        }

        @Override
        public final void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Data> dataCallback) {
            try {
                // The data is stored before the callback, so cleanup can still close it if the
                // consumer never does.
                Data data = this.opener.open(this.file);
                this.data = data;
                dataCallback.onDataReady(data);
            } catch (FileNotFoundException e) {
                Log.isLoggable("FileLoader", 3);
                // A missing file is reported through onLoadFailed rather than thrown.
                dataCallback.onLoadFailed(e);
            }
        }
    }

    public static class Factory<Data> implements ModelLoaderFactory<File, Data> {
        public final FileOpener<Data> opener;

        public Factory(FileOpener<Data> fileOpener) {
            this.opener = fileOpener;
        }

        @Override
        @NonNull
        public final ModelLoader<File, Data> build(@NonNull ModelLoaderRegistry2 modelLoaderRegistry2) {
            // Each build returns a new loader that wraps the same opener; the registry argument is
            // not consulted.
            return new FileModelLoader<>(this.opener);
        }
    }

    public static final class FileDescriptorFactory extends Factory<ParcelFileDescriptor> {
        public FileDescriptorFactory() {
            super(new FileOpener<ParcelFileDescriptor>() {
                @Override
                public final void close2(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
                    parcelFileDescriptor.close();
                }

                @Override
                public final Class<ParcelFileDescriptor> getDataClass() {
                    return ParcelFileDescriptor.class;
                }

                @Override
                public final ParcelFileDescriptor open(File file) throws FileNotFoundException {
                    return ParcelFileDescriptor.open(file, 268435456);
                }
            });
        }
    }

    public static final class StreamFactory extends Factory<InputStream> {
        public StreamFactory() {
            super(new FileOpener<InputStream>() {
                @Override
                public final void close2(InputStream inputStream) throws IOException {
                    inputStream.close();
                }

                @Override
                public final Class<InputStream> getDataClass() {
                    return InputStream.class;
                }

                @Override
                public final InputStream open(File file) throws FileNotFoundException {
                    return new FileInputStream(file);
                }
            });
        }
    }

    public FileModelLoader(FileOpener<Data> fileOpener) {
        this.fileOpenerFactory = fileOpener;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(@NonNull Object obj, int i, int i2, @NonNull Options options) {
        // The model must be a File; any other object fails this cast with ClassCastException.
        File file = (File) obj;
        return new ModelLoader.LoadData<>(new TimestampKey(file), new FileFetcher<>(file, this.fileOpenerFactory));
    }

    @Override
    public final boolean handles(@NonNull Object obj) {
        File file = (File) obj;
        // Accepts every File, including ones that do not exist; a missing file only shows up later
        // as a load failure.
        return true;
    }
}
