/*
 * Holds one boolean flag, fixed at construction and never changed.
 */
package unnamed;

public final class FlagHolder {
    public final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
