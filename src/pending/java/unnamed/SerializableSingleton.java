/*
 * Deserializing through readResolve returns a newly constructed instance instead of the object
 * read from the stream.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableSingleton implements Serializable {

    private static final long serialVersionUID = 1L;

    public SerializableSingleton() {
        new BoundedRange<>(20, 200);
    }

    public Object readResolve() {
        return new SerializableSingleton();
    }
}
