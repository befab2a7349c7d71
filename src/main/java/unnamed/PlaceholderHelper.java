/*
 * Holds one static method whose body is empty, so a call to noOp does nothing.
 */
package unnamed;

public final class PlaceholderHelper {
    public static void noOp() {}
}
