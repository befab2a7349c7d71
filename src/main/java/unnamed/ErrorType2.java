/*
 * Declares two constants, INTERNAL_ERRORS and USAGE, plus an empty Companion holder reachable
 * through a static field.
 */
package unnamed;

public enum ErrorType2 {
    INTERNAL_ERRORS, USAGE;

    public static final ErrorType2.Companion Companion = new ErrorType2.Companion();

    public static final class Companion {
    }
}
