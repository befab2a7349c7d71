/*
 * A mutable box for one boolean, so a value can be shared and changed through a reference.
 */
package unnamed;

public final class BooleanHolder {
    public boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }
}
