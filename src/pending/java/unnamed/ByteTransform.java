/*
 * ByteProcessor that adds transform over an offset, length and output array.
 */
package unnamed;

public interface ByteTransform extends ByteProcessor {

    public int transform(final int offset, final int length, final byte[] output);
}
