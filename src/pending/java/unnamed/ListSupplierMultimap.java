/*
 * Multimap whose per-key collections are lists from a supplied factory, with map and key-set views
 * matched to the backing map's kind. Serialization writes the transient factory and then the map
 * by hand, and reading restores them in that same order.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.SortedMap;

public final class ListSupplierMultimap<K, V> extends MapBasedMultimap<K, V> {
    private static final long serialVersionUID = 0;
    public transient CollectionSupplier<? extends List<V>> listFactory;

    public ListSupplierMultimap(Map map, ListSupplier listFactory) {
        super(map);
        this.listFactory = listFactory;
    }

    @Override
    public final Collection createCollection() {
        return (List<V>) listFactory.get();
    }

    @Override
    public final Map<K, Collection<V>> createAsMap() {
        Map<K, Collection<V>> backingMap = map;
        // NavigableMap is tested before SortedMap because every NavigableMap is also a SortedMap;
        // the reverse order would never return the navigable view.
        if (backingMap instanceof NavigableMap) {
            return new MultimapViews.NavigableAsMap((NavigableMap) map);
        }
        if (backingMap instanceof SortedMap) {
            return new MultimapViews.SortedAsMap((SortedMap) map);
        }
        return new MultimapViews.AsMap(map);
    }

    @Override
    public final Set<K> createKeySet() {
        Map<K, Collection<V>> backingMap = map;
        if (backingMap instanceof NavigableMap) {
            return new MultimapViews.NavigableKeySet((NavigableMap) map);
        }
        if (backingMap instanceof SortedMap) {
            return new MultimapViews.SortedKeySet((SortedMap) map);
        }
        return new MultimapViews.KeySet(map);
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(listFactory);
        objectOutputStream.writeObject(map);
    }

    /**
     * Reads must mirror writeObject's order, factory then map; setMap installs the map read back.
     */
    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        listFactory = (CollectionSupplier) objectInputStream.readObject();
        setMap((Map) objectInputStream.readObject());
    }
}
