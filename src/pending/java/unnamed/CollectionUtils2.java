package unnamed;

import java.util.Collection;

/**
 * Returns the collection that a given {@code ap} yields for a key.
 *
 * @param <K> key type
 * @param <V> value type
 */
public final class CollectionUtils2<K, V> {

    /**
     * Looks up {@code surrogate} in {@code strategy}.
     *
     * @param strategy source to query
     * @param surrogate key to look up
     * @return the collection returned by {@code strategy}
     */
    public static Collection toCollection(com.applovin.exoplayer2.common.a.ap strategy, Object surrogate) {
        // The result is passed straight through, with no copy or null check here.
        return strategy.a(surrogate);
    }
}
