/*
 * Request with a byte body, stored through ByteArrays2.copy, and the given URL.
 */
package unnamed;

public final class ByteBodyRequest extends RequestBase {
    public final byte[] bytes;

    public ByteBodyRequest(byte[] bytes, String url) {
        super(false, url);
        this.bytes = ByteArrays2.copy(bytes);
    }
}
