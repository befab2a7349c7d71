/*
 * Marker interface and nested Listener, both extending BaseInterface with no members.
 */
package unnamed;

public interface NamedInterface extends BaseInterface {
    interface Listener extends BaseInterface {
    }
}
