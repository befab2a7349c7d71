/*
 * Two scale modes, FILL and FIT.
 */
package unnamed;

public enum ScaleType {
    FILL,
    FIT
}
