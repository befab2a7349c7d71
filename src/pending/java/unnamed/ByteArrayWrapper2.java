/*
 * Passes the given byte array straight to the ByteArrayBase constructor.
 */
package unnamed;

public final class ByteArrayWrapper2 extends ByteArrayBase {
    public ByteArrayWrapper2(final byte[] data) {
        super(data);
    }
}
