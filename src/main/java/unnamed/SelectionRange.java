/*
 * Immutable range with start and end indices, a reversed flag and an optional transient payload.
 * Serialization writes nothing, and readResolve replaces every deserialized instance with the
 * shared EMPTY value. Equality checks start and end, then the payloads: File, URL and URI payloads
 * are compared with equals, any other payload by identity. The hash uses only the payload, so
 * equal ranges hash alike. A static helper clamps an offset and count pair to a length.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URI;
import java.net.URL;
import java.util.Objects;

public final class SelectionRange implements Serializable {
    public static final SelectionRange EMPTY = new SelectionRange();
    private static final long serialVersionUID = 1L;
    public final transient Object payload;
    public final boolean reversed;
    public final int start;
    public final int end;

    public SelectionRange() {
        this.reversed = false;
        this.payload = null;
        this.start = -1;
        this.end = -1;
    }

    /** Clamps range[0] into [0, length] and range[1] to the space left after it. */
    public static void clampRange(int length, int[] range) {
        // Example with length 10: {12, 5} becomes {10, 0}, because available is 0 and 5 exceeds
        // it. {3, -1} becomes {3, 7}, because a negative count is replaced by what is left.
        int first = range[0];
        if (first < 0) {
            first = 0;
        } else if (first >= length) {
            first = length;
        }
        range[0] = first;
        int count = range[1];
        int available = length - first;
        if ((count >= 0) && (count <= available)) {
            return;
        }
        range[1] = available;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof SelectionRange)) {
            return false;
        }
        SelectionRange that = ((SelectionRange) other);
        // The reversed flag is not compared, so two ranges that differ only in direction are
        // equal.
        if (this.start != that.start) {
            return false;
        }
        if (this.end != that.end) {
            return false;
        }
        // Two null payloads are equal. A null payload is never equal to a non-null one.
        if (this.payload == null) {
            if (that.payload == null) {
                return true;
            } else {
                return false;
            }
        }
        if (that.payload == null) {
            return false;
        }
        if (!((this.payload instanceof File)) && (!(this.payload instanceof URL)) && (!(this.payload instanceof URI))) {
            if (this.payload != that.payload) {
                return false;
            } else {
                return true;
            }
        }
        return this.payload.equals(that.payload);
    }

    // Nothing is read or written; readResolve always yields EMPTY.
    private void readObject(ObjectInputStream stream) throws IOException {}

    private void writeObject(ObjectOutputStream stream) throws IOException {}

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.payload);
    }

    public Object readResolve() {
        return SelectionRange.EMPTY;
    }
}
