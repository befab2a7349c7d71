/*
 * Enumerates four sides: start, end, top and bottom.
 */
package unnamed;

public enum Edge {
    START,
    END,
    TOP,
    BOTTOM,
}
