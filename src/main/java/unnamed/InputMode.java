/*
 * Enumerates four input modes; AUTO is declared first, so its ordinal is zero.
 */
package unnamed;

public enum InputMode {
    AUTO,
    TEXT,
    BYTE,
    NUMERIC
}
