package unnamed;

import java.io.Serializable;

/** An {@code int} that is wrapped to make it mutable. */
public final class IntHolder implements Serializable {
    /**
     * Public field for direct access.
     *
     * @serial
     */
    public int value;

    /** Returns a string representation of the current value. */
    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
