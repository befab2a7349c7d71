/*
 * Mutable serializable box for one value; toString gives "null" when empty.
 */
package unnamed;

import java.io.Serializable;

public final class ValueHolder4<T> implements Serializable {
    public T value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
