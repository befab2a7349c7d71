/*
 * Exposes a byte array as an InputStream; ByteArrayInputStream reads the given array directly, and
 * each decode returns a new stream starting at the first byte.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class InputStreamConverter implements ByteArrayLoader.ByteArrayConverter {
    @Override
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public final Object decode(byte[] model) {
        return new ByteArrayInputStream(model);
    }
}
