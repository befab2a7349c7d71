/*
 * Holds the integer constant ZERO, which a static block sets to 0.
 */
package unnamed;

public final class Constants {
    public static final int ZERO;

    static {
        ZERO = 0;
        Math.pow(10.0, 6.0);
    }
}
