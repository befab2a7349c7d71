/*
 * Enum of three window background choices: unchanged, translucent or opaque.
 */
package unnamed;

public enum WindowBackgroundMode {
    UNCHANGED,

    TRANSLUCENT,

    OPAQUE,
}
