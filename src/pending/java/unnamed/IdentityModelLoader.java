/*
 * Model loader that uses the model itself as the loaded data. handles() accepts every model, and
 * buildLoadData pairs a key built from the model with a fetcher that hands the model straight to
 * the callback. The nested factory always returns the shared loader singleton.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class IdentityModelLoader<Model> implements ModelLoader<Model, Model> {
    /**
     * One raw instance serves every Model type because the loader keeps no state; the factory's
     * unchecked cast relies on this.
     */
    public static final IdentityModelLoader<?> INSTANCE = new IdentityModelLoader<>();

    @Deprecated
    public IdentityModelLoader() {
    }

    @Override
    public final LoadData<Model> buildLoadData(@NonNull Model model, int width, int height, @NonNull LoadOptions options) {
        // The width, height and options are ignored; only the model decides the key and the data.
        return new LoadData<>(new TimestampKey(model), new IdentityDataFetcher(model));
    }

    @Override
    public final boolean handles(@NonNull Model model) {
        return true;
    }

    public static final class IdentityModelLoaderFactory<Model> implements ModelLoaderFactory<Model, Model> {
        public static final IdentityModelLoaderFactory<?> INSTANCE = new IdentityModelLoaderFactory<>();

        @Deprecated
        public IdentityModelLoaderFactory() {
        }

        @Override
        @NonNull
        public final ModelLoader<Model, Model> build(ModelRegistry2 registry) {
            return (ModelLoader<Model, Model>) IdentityModelLoader.INSTANCE;
        }
    }

    public static final class IdentityDataFetcher<Model> implements DataFetcher<Model> {
        public final Model model;

        public IdentityDataFetcher(Model model) {
            this.model = model;
        }

        @Override
        @NonNull
        public final Class<Model> getDataClass() {
            // The data class is the model's runtime class, which may be a subclass of the declared
            // type.
            return (Class<Model>) this.model.getClass();
        }

        /**
         * Nothing is held open, so there is nothing to release.
         */
        @Override
        public final void cleanup() {
        }

        /**
         * Loading finishes inside loadData, so there is nothing left to stop.
         */
        @Override
        public final void cancel() {
        }

        @Override
        public final void loadData(@NonNull LoadPriority priority, @NonNull DataCallback<? super Model> callback) {
            // The callback is called synchronously on the caller's thread with the same model
            // object.
            callback.onDataReady(this.model);
        }

        @Override
        @NonNull
        public final CacheSource getDataSource() {
            // The data is always reported as coming from a local source.
            return CacheSource.LOCAL;
        }
    }
}
