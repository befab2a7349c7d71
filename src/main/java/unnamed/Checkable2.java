/*
 * Exposes only whether the implementing object is currently enabled.
 */
package unnamed;

public interface Checkable2 {
    boolean isEnabled();
}
