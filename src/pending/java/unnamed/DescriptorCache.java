/*
 * Memoizes one computed value per DataSource3 in a two-level concurrent map, where each
 * descriptor's inner map holds a single entry under NameIndexKeys.NAME_INDEX_MAP.
 */
package unnamed;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Map;

public final class DescriptorCache {
    public final ConcurrentHashMap cache = new ConcurrentHashMap(1);
    public static final class CacheKey<T> {
    }
    /**
     * Returns the cached value or runs the supplier and stores its result; ConcurrentHashMap
     * rejects null values, so the supplier must return non-null.
     */
    public final Object getOrCompute(DataSource3 descriptor, Supplier2 supplier) {
        CacheKey<Map<String, Integer>> cacheKey = NameIndexKeys.NAME_INDEX_MAP;
        Object cached = getCachedValue(descriptor);
        if (cached != null) {
            return cached;
        }
        Object obj = supplier.invoke();
        Map map = (Map) cache.get(descriptor);
        if (map == null) {
            map = new ConcurrentHashMap(1);
            cache.put(descriptor, map);
        }
        map.put(cacheKey, obj);
        return obj;
    }

    public final Object getCachedValue(DataSource3 descriptor) {
        CacheKey<Map<String, Integer>> cacheKey = NameIndexKeys.NAME_INDEX_MAP;
        Map map = (Map) cache.get(descriptor);
        Object obj = null;
        if (map != null) {
            obj = map.get(cacheKey);
        }
        return obj;
    }
}
