/*
 * Three-valued policy ordered IGNORE, RESPECT_PERFORMANCE, RESPECT_ALL, with ordinals 0 to 2.
 */
package unnamed;

public enum RespectPolicy {
    IGNORE,
    RESPECT_PERFORMANCE,
    RESPECT_ALL;
}
