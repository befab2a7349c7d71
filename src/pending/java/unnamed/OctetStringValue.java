/*
 * Byte-array value object: it encodes the stored bytes as they are, reports itself as not
 * constructed, and compares and hashes by content rather than identity.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public abstract class OctetStringValue extends ByteString {
    public final byte[] contents;

    static {
        // The anonymous factory's decode wraps the reader's contents array in a ByteArrayWrapper.
        new ByteStringFactory(OctetStringValue.class) {
            @Override
            public final ByteString decode(ByteReader byteReader) {
                byte[] bArr = byteReader.contents;
                return new ByteArrayWrapper(bArr);
            }
        };
    }

    public OctetStringValue(byte[] bArr) {
        // A null array is rejected at once with NullPointerException. Any other array, even an
        // empty one, is kept without a copy, so later writes to it show through.
        if (bArr != null) {
            this.contents = bArr;
            return;
        }
        throw new NullPointerException("'contents' cannot be null");
    }

    @Override
    public final void encode(CodedOutputStream codedOutputStream, boolean z) throws IOException {
        codedOutputStream.writeRawBytes(this.contents, 25, z);
    }

    @Override
    public final int encodedLength(boolean z) {
        // The length depends only on the byte count and the flag, never on the byte values.
        return CodedOutputStream.sizeOf(this.contents.length, z);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final boolean asn1Equals(ByteString byteString) {
        if (!(byteString instanceof OctetStringValue)) {
            return false;
        }
        // Arrays.equals compares the lengths and each byte, so two distinct arrays with the same
        // bytes count as equal.
        return Arrays.equals(this.contents, ((OctetStringValue) byteString).contents);
    }

    @Override
    public final int hashCode() {
        return HashUtil.hash(this.contents);
    }
}
