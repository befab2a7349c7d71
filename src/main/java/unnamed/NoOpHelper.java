/*
 * Offers a static method whose body does nothing when called.
 */
package unnamed;

public final class NoOpHelper {
    public static void doNothing() {

    }
}
