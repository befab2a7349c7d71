/*
 * Serves as a base for caches that hold values through soft references, so the garbage collector
 * may clear them under memory pressure. Each entry registers with one shared queue and keeps its
 * key, so a cleared reference can be matched to its map slot.
 */
package unnamed;

import j$.util.concurrent.ConcurrentHashMap;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

public abstract class SoftValueCache<K, V> {
    public final ReferenceQueue<V> referenceQueue = new ReferenceQueue();
    public final ConcurrentHashMap<K, SoftValueCache.SoftValueEntry<K, V>> entries = new ConcurrentHashMap(16, 0.75F, 16);

    public static final class SoftValueEntry<K, V> extends SoftReference<V> {
        public final K key;

        public SoftValueEntry(CachedValue.Key key, CachedValue value, ReferenceQueue queue) {
            super((V) value, queue);
            this.key = (K) key;
        }
    }
}
