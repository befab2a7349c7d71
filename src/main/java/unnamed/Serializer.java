/*
 * Declares one operation, serialize, which takes no arguments and returns nothing.
 */
package unnamed;

public interface Serializer {
    void serialize();
}
