/*
 * Wraps its own copy of a byte array so that instances compare, hash and print by content. The of
 * method rejects null with a NullPointerException and copies the whole array.
 */
package unnamed;

import java.util.Arrays;

public final class KeyRegistry {
    public final byte[] bytes;

    /**
     * Copies the first size bytes; a size larger than the source length makes arraycopy throw
     * IndexOutOfBoundsException.
     */
    public KeyRegistry(byte[] keyRegistry, int size) {
        this.bytes = new byte[size];
        System.arraycopy(keyRegistry, 0, this.bytes, 0, size);
    }

    public static KeyRegistry of(byte[] keyRegistry) {
        if (keyRegistry != null) {
            return new KeyRegistry(keyRegistry, keyRegistry.length);
        }
        throw new NullPointerException("data must be non-null");
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof KeyRegistry)) {
            return false;
        }
        return Arrays.equals(((KeyRegistry) obj).bytes, this.bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public final String toString() {
        return "Bytes(" + SequenceBase.encode(this.bytes) + ")";
    }
}
