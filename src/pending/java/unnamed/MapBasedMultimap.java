/*
 * List-valued multimap built on a map from keys to collections, where every value collection is
 * expected to be a List. Collections handed out for a key are wrapped lists. The map view is built
 * once and then cached. Looking up a key that is absent still returns a wrapped, newly created
 * collection instead of null.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

public abstract class MapBasedMultimap<K, V> extends MapBackedMultimap<K, V> implements ListValuedMultimap<K, V> {
    private static final long serialVersionUID = 6588350623831699109L;

    public MapBasedMultimap(Map<K, Collection<V>> map) {
        super(map);
    }

    @Override
    public final Map<K, Collection<V>> asMap() {
        // Built lazily on the first call and reused afterwards, so repeated calls return the same
        // view object.
        Map<K, Collection<V>> result = asMapCache;
        return (result == null) ? (asMapCache = createAsMap()) : result;
    }

    @SuppressWarnings("EqualsDoesntCheckParameterClass")
    @Override
    public final boolean equals(Object object) {
        return super.equals(object);
    }

    @Override
    public final <E> Collection<E> createUnmodifiableCollection(Collection<E> collection) {
        // The cast relies on every value collection here being a List; any other Collection fails
        // with ClassCastException.
        return Collections.unmodifiableList((List<E>) collection);
    }

    @Override
    public final boolean put(K key, V value) {
        return super.put(key, value);
    }

    @Override
    public final Collection<V> wrapCollection(K key, Collection<V> collection) {
        final List<V> list = (List<V>) collection;
        // Picking the RandomAccess wrapper keeps that marker visible, so callers that test for it
        // still choose index-based loops.
        return list instanceof RandomAccess
                ? new WrappedRandomAccessList(key, list, null)
                : new WrappedList(key, list, null);
    }

    @Override
    public final List<V> get(K key) {
        Collection<V> collection = backingMap.get(key);
        // For a missing key the backing map is not changed here. The new collection is only
        // wrapped together with the key.
        if(collection == null) {
            collection = createCollection();
        }
        return (List<V>) wrapCollection(key, collection);
    }
}
