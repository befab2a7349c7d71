/*
 * Implements the shared Multimap behaviour on top of the subclass's asMap view and two iterator
 * factories. Equality, hashing and the string form come straight from the key-to-collection map.
 * Value lookup and removal search the per-key collections. The inner views forward iteration to
 * the factories, and size, clear and contains to the multimap, so changes made through a view act
 * on the multimap itself.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class AbstractMultimap<K, V> implements Multimap<K, V> {
    /**
     * These cached views are transient, so they are left out of the serialized form.
     */
    public transient Set<K> keySet;
    public transient Collection<Map.Entry<K, V>> entryCollection;
    public transient Collection<V> valueCollection;
    public transient Map<K, Collection<V>> asMap;

    /**
     * Follows Set rules for equals and hashCode, so it compares equal to any set that holds the
     * same entries.
     */
    public final class EntrySetView extends EntriesView implements Set<Map.Entry<K, V>> {
        public EntrySetView() {
            super();
        }

        @Override // java.util.Collection, java.util.Set
        public final boolean equals(Object object) {
            return SetsHelper.equalsImpl(this, object);
        }

        @Override // java.util.Collection, java.util.Set
        public final int hashCode() {
            return SetsHelper.hashCodeImpl(this);
        }
    }

    /**
     * Entries are produced by the subclass's createEntryIterator each time the view is iterated.
     */
    public class EntriesView extends EntriesBase<K, V> {
        @Override // java.util.Collection, java.lang.Iterable, java.util.Set
        public final Iterator<Map.Entry<K, V>> iterator() {
            return AbstractMultimap.this.createEntryIterator();
        }
    }

    /**
     * Scans every key's collection in turn and stops at the first match, so the cost grows with
     * the total number of values.
     */
    public boolean containsValue(Object obj) {
        Iterator<Collection<V>> it = asMap().values().iterator();
        while (it.hasNext()) {
            if (it.next().contains(obj)) {
                return true;
            }
        }
        return false;
    }

    @Override // unnamed.Multimap
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Any Multimap with an equal asMap counts as equal, whatever its implementing class.
        if (object instanceof Multimap) {
            return asMap().equals(((Multimap) object).asMap());
        }
        return false;
    }

    @Override // unnamed.Multimap
    public final int hashCode() {
        return asMap().hashCode();
    }

    @Override // unnamed.Multimap
    public boolean remove(Object obj, Object obj2) {
        Collection<V> collection = asMap().get(obj);
        return collection != null && collection.remove(obj2);
    }

    /**
     * Subclasses supply both iterators; the entry and value views depend on them.
     */
    public abstract Iterator<Map.Entry<K, V>> createEntryIterator();

    public abstract Iterator<V> createValueIterator();

    @Override
    public final String toString() {
        return asMap().toString();
    }

    /**
     * A live view of all values: clear empties the whole multimap, and size and contains forward
     * to the multimap.
     */
    public final class ValuesView extends AbstractCollection<V> {
        @Override // java.util.AbstractCollection, java.util.Collection
        public final void clear() {
            AbstractMultimap.this.clear();
        }

        @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
        public final Iterator<V> iterator() {
            return AbstractMultimap.this.createValueIterator();
        }

        @Override // java.util.AbstractCollection, java.util.Collection
        public final int size() {
            return AbstractMultimap.this.size();
        }

        @Override // java.util.AbstractCollection, java.util.Collection
        public final boolean contains(Object obj) {
            return AbstractMultimap.this.containsValue(obj);
        }
    }
}
