/*
 * Four anchor positions: start, end, top and bottom, plus an empty Companion holder.
 */
package unnamed;

public enum Anchor {

    START,

    END,

    TOP,

    BOTTOM;


    public static final Companion Companion = new Companion();

    public static final class Companion {

    }
}
