/*
 * Adapts AbstractMap to four abstract hooks: entrySet, keySet, size and values each forward to one
 * of them, with unchecked casts for keys and values. Subclasses supply the sets, the values and
 * the count, and the forwarding methods are final.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class AbstractEntryMap<K, V>
        extends AbstractMap<K, V>
        implements Map<K, V>, MappedMarker {
    public abstract Set entries();

    public abstract Set<Object> keys();

    public abstract int elementCount();

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        return entries();
    }

    public abstract Collection<Object> valueList();

    @Override
    public final Set<K> keySet() {
        return (Set<K>) keys();
    }

    @Override
    public final int size() {
        return elementCount();
    }

    @Override
    public final Collection<V> values() {
        return (Collection<V>) valueList();
    }
}
