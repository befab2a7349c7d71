/*
 * Wraps a ModelLoaderRegistry2 created from the given exception-list pool, alongside a LoaderCache
 * whose buckets group factory lists by model.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ModelLoaderRegistry {

    public final LoaderCache cache;
    public final ModelLoaderRegistry2 modelLoaderFactory;

    public ModelLoaderRegistry(@NonNull final Pools.Pool exceptionListPool) {
        final ModelLoaderRegistry2 factory = new ModelLoaderRegistry2(exceptionListPool);
        cache = new LoaderCache();
        modelLoaderFactory = factory;
    }

    @NonNull
    public final synchronized ArrayList getModelLoaders(@NonNull final Class modelClass) {
        return modelLoaderFactory.getDataClassesForModel(modelClass);
    }

    public static final class LoaderCache {

        /**
         * A raw map, so nothing checks the types of the keys or of the bucket values.
         */
        public final HashMap loaderMap = new HashMap();

        public static final class LoaderBucket<Model> {

            public final List<fh2<Model, ?>> factories;

            public LoaderBucket(final List<fh2<Model, ?>> factories) {
                this.factories = factories;
            }
        }
    }
}
