/*
 * A static helper that returns whatever collection zVar.a yields for the given key.
 */
package unnamed;

import java.util.Collection;

public final class CollectionAccessor<K, V> {
    public static Collection lookupAll(com.applovin.exoplayer2.common.a.z zVar, Object key) {
        return zVar.a(key);
    }
}
