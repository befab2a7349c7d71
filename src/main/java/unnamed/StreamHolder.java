/*
 * Wraps a single input stream, taken only as a ByteArrayInputStream, in a final field.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class StreamHolder {

    public final InputStream stream;

    public StreamHolder(ByteArrayInputStream byteArrayInputStream) {
        this.stream = byteArrayInputStream;
    }
}
