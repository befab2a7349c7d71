package unnamed;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An in-memory cache of class lists keyed by three classes.
 */
public final class LoadPathCache {

    public final AtomicReference<ClassTripleKey> keyRef = new AtomicReference<>();
    public final ArrayMap<ClassTripleKey, List<Class<?>>> cache = new ArrayMap<>();

    /**
     * Stores the class list for the given three classes.
     *
     * @param dataClass The data (input) class.
     * @param resourceClass The resource (intermediate) class.
     * @param transcodeClass The transcode (output) class.
     */
    public final void put(
            @NonNull Class<?> dataClass,
            @NonNull Class<?> resourceClass,
            @NonNull Class<?> transcodeClass,
            @NonNull List<Class<?>> loadPaths) {
        // ArrayMap is not thread-safe, so writes lock the map; a later put for the same three
        // classes replaces the list.
        synchronized (cache) {
            cache.put(new ClassTripleKey(dataClass, resourceClass, transcodeClass), loadPaths);
        }
    }
}
