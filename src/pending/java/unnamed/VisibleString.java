/*
 * Base for a byte-backed string field that encodes under tag 26, compares and hashes by content,
 * and turns its bytes into text for toString.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public abstract class VisibleString extends FieldType {
    public final byte[] contents;

    public VisibleString(byte[] contents) {
        // No validation is done; any byte array is accepted as it is.
        this.contents = contents;
    }

    @Override
    public final boolean primitiveEquals(FieldType fieldType) {
        // Equality needs both sides to be VisibleString, so another field type with identical
        // bytes is not equal.
        if (!(fieldType instanceof VisibleString)) {
            return false;
        }
        return Arrays.equals(this.contents, ((VisibleString) fieldType).contents);
    }

    @Override
    public final int hashCode() {
        return ByteArrays2.hashCode(this.contents);
    }

    @Override
    public final void encode(CodedOutput codedOutput, boolean z) throws IOException {
        codedOutput.writeEncoded(this.contents, 26, z);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean z) {
        return CodedOutput.getLengthOfEncoding(this.contents.length, z);
    }

    @Override
    public final String toString() {
        return BytesText.fromBytes(this.contents);
    }
}
