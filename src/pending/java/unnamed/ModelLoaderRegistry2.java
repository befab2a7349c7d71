/*
 * Keeps an ordered list of entries, each pairing a model class and a data class with a factory,
 * and builds model loaders from them on request. getModelLoader and buildLoadersForModel scan
 * entries in registration order and build a loader from each entry whose classes accept the
 * request. While an entry's factory runs it is marked in inUseEntries, so a factory that asks this
 * registry for loaders again skips that entry instead of recursing. Any failure clears
 * inUseEntries before rethrowing. register and the three lookups are synchronized on the registry.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class ModelLoaderRegistry2 {
    /**
     * Shared placeholder factory; the constructor stores it as factory.
     */
    public static final MultiModelLoaderFactory emptyFactory = new MultiModelLoaderFactory();
    /**
     * Returned when every matching entry was skipped as in use; it handles no model and builds no
     * load data.
     */
    public static final EmptyModelLoader emptyLoader = new EmptyModelLoader();
    public final ArrayList entries;
    /**
     * Entries whose factories are running right now; used to break re-entrant lookups.
     */
    public final HashSet inUseEntries;
    public final MultiModelLoaderFactory factory;
    /**
     * Pool handed to CompositeModelLoader when several loaders match.
     */
    public final Pools.Pool<List<Throwable>> listPool;

    public ModelLoaderRegistry2(@NonNull final ObjectPools.ListPool listPool) {
        final MultiModelLoaderFactory factory = ModelLoaderRegistry2.emptyFactory;
        this.entries = new ArrayList();
        this.inUseEntries = new HashSet();
        this.listPool = listPool;
        this.factory = factory;
    }

    public final synchronized <Model, Data> void register(@NonNull final Class<Model> modelClass, @NonNull final Class<Data> dataClass, @NonNull final ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        // Adding at size() appends, so earlier registrations are tried first.
        this.entries.add(this.entries.size(), new ModelLoaderEntry(modelClass, dataClass, factory));
    }

    @NonNull
    public final synchronized <Model, Data> ModelLoader<Model, Data> getModelLoader(@NonNull final Class<Model> modelClass, @NonNull final Class<Data> dataClass) {
        try {
            final ArrayList list = new ArrayList();
            final Iterator<ModelLoaderEntry> iterator = this.entries.iterator();
            // Set when a matching entry is skipped because it is already being built
            int skippedInUse = 0;
            while (iterator.hasNext()) {
                final ModelLoaderEntry modelLoaderEntry = iterator.next();
                // An entry already being built is skipped whatever its classes, but noted, so a
                // recursive lookup gets the empty loader instead of an exception.
                if (this.inUseEntries.contains(modelLoaderEntry)) {
                    skippedInUse = 1;
                }
                else {
                    boolean matches;
                    // isAssignableFrom also matches subtypes: an entry registered for
                    // (CharSequence, Object) matches a request for (String, InputStream).
                    if (modelLoaderEntry.modelClass.isAssignableFrom(modelClass) && modelLoaderEntry.dataClass.isAssignableFrom(dataClass)) {
                        matches = true;
                    }
                    else {
                        matches = false;
                    }
                    if (!matches) {
                        continue;
                    }
                    // The entry is marked only for the factory call; if build throws, the remove
                    // is skipped and the catch below clears the whole set.
                    this.inUseEntries.add(modelLoaderEntry);
                    list.add(build(modelLoaderEntry));
                    this.inUseEntries.remove(modelLoaderEntry);
                }
            }
            // Two or more loaders are combined into one composite; exactly one is returned as is.
            if (list.size() > 1) {
                final Pools.Pool<List<Throwable>> listPool = this.listPool;
                return new CompositeModelLoader<>(list, listPool);
            }
            if (list.size() == 1) {
                return (ModelLoader<Model, Data>)list.get(0);
            }
            // A skipped in-use entry with nothing built gives the empty loader; when nothing
            // matched at all, NoModelLoaderAvailableException is thrown.
            if (skippedInUse != 0) {
                return (ModelLoader<Model, Data>)ModelLoaderRegistry2.emptyLoader;
            }
            throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
        }
        catch (final Throwable t) {
            // Clearing the whole set keeps a failed build from leaving entries marked in use for
            // later lookups.
            this.inUseEntries.clear();
            throw t;
        }
    }

    @NonNull
    public final synchronized ArrayList buildLoadersForModel(@NonNull final Class modelClass) {
        try {
            final ArrayList list = new ArrayList();
            for (final ModelLoaderEntry modelLoaderEntry : (ArrayList<ModelLoaderEntry>) this.entries) {
                if (this.inUseEntries.contains(modelLoaderEntry) || !modelLoaderEntry.modelClass.isAssignableFrom(modelClass)) {
                    continue;
                }
                this.inUseEntries.add(modelLoaderEntry);
                final ModelLoader modelLoader = modelLoaderEntry.factory.build(this);
                SequenceBase.checkNotNull(modelLoader);
                list.add(modelLoader);
                this.inUseEntries.remove(modelLoaderEntry);
            }
            return list;
        }
        catch (final Throwable t) {
            this.inUseEntries.clear();
            throw t;
        }
    }

    @NonNull
    public final synchronized ArrayList getDataClassesForModel(@NonNull final Class modelClass) {
        final ArrayList<Class> list = new ArrayList<Class>();
        for (final ModelLoaderEntry modelLoaderEntry : (ArrayList<ModelLoaderEntry>) this.entries) {
            if (list.contains(modelLoaderEntry.dataClass) || !modelLoaderEntry.modelClass.isAssignableFrom(modelClass)) {
                continue;
            }
            list.add(modelLoaderEntry.dataClass);
        }
        return list;
    }

    @NonNull
    public final <Model, Data> ModelLoader<Model, Data> build(@NonNull final ModelLoaderEntry<?, ?> modelLoaderEntry) {
        final ModelLoader modelLoader = modelLoaderEntry.factory.build(this);
        SequenceBase.checkNotNull(modelLoader);
        return (ModelLoader<Model, Data>)modelLoader;
    }

    public static final class EmptyModelLoader implements ModelLoader<Object, Object>
    {
        @Override
        @Nullable
        public final ModelLoader.LoadData<Object> buildLoadData(@NonNull final Object model, final int width, final int height, @NonNull final Options options) {
            return null;
        }

        @Override
        public final boolean handles(@NonNull final Object model) {
            return false;
        }
    }

    /**
     * Has no members; an instance only serves as the stored factory value.
     */
    public static final class MultiModelLoaderFactory
    {
    }

    /**
     * Pairs a factory with the classes it was registered for; no equals is defined, so
     * inUseEntries compares entries by identity.
     */
    public static final class ModelLoaderEntry<Model, Data>
    {
        public final Class<Model> modelClass;
        public final Class<Data> dataClass;
        public final ModelLoaderFactory<? extends Model, ? extends Data> factory;

        public ModelLoaderEntry(@NonNull final Class<Model> modelClass, @NonNull final Class<Data> dataClass, @NonNull final ModelLoaderFactory<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }
    }
}
