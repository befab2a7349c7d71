/*
 * Both helpers return the multimap's c(key) result unchanged, typed once as a Set and once as a
 * Collection.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public final class MultimapViews<K, V> {

    public static Set asSet(com.applovin.exoplayer2.common.a.av multimap, Object key) {

        return multimap.c(key);
    }

    public static Collection asCollection(com.applovin.exoplayer2.common.a.av multimap, Object key) {

        return multimap.c(key);
    }

}
