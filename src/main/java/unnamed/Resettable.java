/*
 * Declares a size query and a reset operation for implementations to define.
 */
package unnamed;

public interface Resettable {

    int size();

    void reset();

}
