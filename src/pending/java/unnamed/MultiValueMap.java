/*
 * Subinterface of Multimap that adds no methods of its own.
 */
package unnamed;

public interface MultiValueMap<K, V> extends Multimap<K, V> {
}
