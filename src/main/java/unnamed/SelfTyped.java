/*
 * Marker interface whose type parameter is bounded by the interface itself, so implementers name
 * their own type as T.
 */
package unnamed;

public interface SelfTyped<T extends SelfTyped<T>> {
}
