/*
 * Enum of six anchor sides, plus an empty nested Companion holder.
 */
package unnamed;

public enum Anchor2 {
    BOTTOM,
    TOP,
    START,
    END,
    LEFT,
    RIGHT;

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
