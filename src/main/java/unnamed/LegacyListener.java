/*
 * Deprecated marker interface that merges the Disposable and Listener2 contracts and adds no
 * members of its own.
 */
package unnamed;

@Deprecated
public interface LegacyListener extends Disposable, Listener2 {
}
