/*
 * Tells an array pool how to allocate byte arrays and measure them. An array's size is its length,
 * the multiplier is 1 and the tag is "ByteArrayPool".
 */
package unnamed;

public final class ByteArrayPoolFactory implements PoolArrayAdapter<byte[]> {
    @Override
    public final int getSizeMultiplier() {
        return 1;
    }

    @Override
    public final int sizeOf(byte[] element) {
        return element.length;
    }

    @Override
    public final String getTag() {
        return "ByteArrayPool";
    }

    @Override
    public final byte[] newArray(int size) {
        return new byte[size];
    }
}
