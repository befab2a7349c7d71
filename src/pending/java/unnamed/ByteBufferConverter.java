/*
 * Exposes a byte array as a ByteBuffer; wrap shares the array, so later changes to the array show
 * in the buffer.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferConverter implements ByteArrayLoader.ByteArrayConverter {
    @Override
    public final Class<ByteBuffer> getDataClass() {
        return ByteBuffer.class;
    }

    @Override
    public final Object decode(byte[] model) {
        return ByteBuffer.wrap(model);
    }
}
