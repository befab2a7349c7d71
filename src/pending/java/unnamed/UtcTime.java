/*
 * Holds an ASN.1 UTCTime value as raw content bytes. The constructor requires at least two bytes
 * and requires the first two to be ASCII digits. Equality and hash codes are based on those bytes,
 * and encoding writes them as a primitive element with the UTCTime tag 23.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class UtcTime extends FieldType {
    public final byte[] contents;

    public UtcTime(byte[] contents) {
        boolean valid = true;
        // An empty or one-byte array is rejected here, before the digit check runs.
        if (contents.length < 2) {
            throw new IllegalArgumentException("UTCTime string too short");
        }
        this.contents = contents;
        if (contents.length > 0) {
            // Bytes 48 to 57 are the ASCII digits '0' to '9'; for example, contents starting "99"
            // pass, while contents starting "Z9" fail.
            valid = (contents[0] >= 48 && contents[0] <= 57) && contents.length > 1 && (contents[1] >= 48 && contents[1] <= 57);
        }
        if (!valid) {
            throw new IllegalArgumentException("illegal characters in UTCTime string");
        }
    }

    @Override
    public final boolean asn1Equals(FieldType fieldType) {
        if (!(fieldType instanceof UtcTime)) {
            return false;
        }
        return Arrays.equals(this.contents, ((UtcTime) fieldType).contents);
    }

    @Override
    public final int hashCode() {
        return ByteArrays2.arrayHashCode(this.contents);
    }

    @Override
    public final void encode(CodedOutput out, boolean withTag) throws IOException {
        out.writeEncoded(this.contents, 23, withTag);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final String toString() {
        return BytesText.fromBytes(this.contents);
    }

    @Override
    public final int encodedLength(boolean hasTag) {
        return CodedOutput.lengthOf(this.contents.length, hasTag);
    }
}
