/*
 * Multimap variant whose get returns the values for a key as a List.
 */
package unnamed;

import java.util.List;

public interface Multimap<K, V> extends BaseMultimap<K, V> {

    List<V> get(K key);

}
