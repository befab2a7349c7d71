package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

/**
 * An ArrayMap which caches the hash code value when calculated
 *
 * @see ArrayMap
 *
 * @param <K> The type of the key
 * @param <V> The type of the value
 */
public final class HashCachedArrayMap<K, V> extends ArrayMap<K, V> {
    /**
     * Zero means "not computed", so a map whose real hash is zero recomputes it on every call.
     */
    public int hashCache;

    @Override
    public void clear() {
        // Each mutator overridden here resets the cache before changing the map, so a stale hash
        // is not returned after those calls.
        hashCache = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        if (hashCache == 0) {
            hashCache = super.hashCode();
        }
        return hashCache;
    }

    @Override
    public void putAll(SimpleArrayMap<? extends K, ? extends V> simpleArrayMap) {
        hashCache = 0;
        super.putAll(simpleArrayMap);
    }

    @Override
    public V removeAt(int i) {
        hashCache = 0;
        return super.removeAt(i);
    }

    @Override
    public V setValueAt(int i, V v) {
        hashCache = 0;
        return super.setValueAt(i, v);
    }

    @Override
    public V put(K k, V v) {
        hashCache = 0;
        return super.put(k, v);
    }
}
