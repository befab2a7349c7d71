/*
 * Callback with a single no-argument execute method; Marker is an empty nested interface.
 */
package unnamed;

public interface Action2 {

    interface Marker {
    }

    void execute();
}
