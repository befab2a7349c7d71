/*
 * Wraps a string that must not be null; equality, hash and text all come from that string.
 * Serialization writes only the string as UTF, readObject stores what it reads in transientValue,
 * and readResolve replaces the deserialized object with a new one built from it, so the final
 * field is set through the constructor again.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class Separator implements Serializable {
    private static final long serialVersionUID = 1L;
    public final String value;
    public transient String transientValue;

    // Loads the encoding class.
    static {
        int flags = StringEncoding.flags;
    }

    public Separator(final String value) {
        if (value != null) {
            this.value = value;
            return;
        }
        throw new IllegalStateException("Null String illegal for SerializedString");
    }

    private void readObject(final ObjectInputStream in) throws IOException {
        this.transientValue = in.readUTF();
    }

    private void writeObject(final ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.writeUTF(this.value);
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o == null || o.getClass() != Separator.class) {
            return false;
        }
        final Separator separator = (Separator)o;
        return this.value.equals(separator.value);
    }

    @Override
    public final int hashCode() {
        // Uses the same string as equals, so equal instances hash alike.
        return this.value.hashCode();
    }

    public Object readResolve() {
        // Depends on readObject having run first; the constructor rejects a null transientValue
        // with IllegalStateException.
        return new Separator(this.transientValue);
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
