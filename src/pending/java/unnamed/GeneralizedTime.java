/*
 * Holds raw GeneralizedTime bytes for an encoder. The constructor checks that at least the first
 * four bytes are digits, and comparing, hashing and encoding all work on those same bytes.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public class GeneralizedTime extends FieldType {
    public final byte[] contents;

    public GeneralizedTime(byte[] contents) {
        // The length is checked first so the isDigitAt calls can rely on indexes 0 to 3 existing;
        // for example, the bytes of "12ab" pass this check but fail at index 2.
        if (contents.length < 4) {
            throw new IllegalArgumentException("GeneralizedTime string too short");
        }
        this.contents = contents;
        if (!isDigitAt(0) || !isDigitAt(1) || !isDigitAt(2) || !isDigitAt(3)) {
            throw new IllegalArgumentException("illegal characters in GeneralizedTime string");
        }
    }

    public final boolean isDigitAt(int i) {
        byte[] bytes = this.contents;
        // Returns true only for a byte in 48..57 at an index inside the array; an out-of-range
        // index gives false rather than an exception.
        return bytes.length > i && bytes[i] >= 48 && bytes[i] <= 57;
    }

    @Override
    public final boolean primitiveEquals(FieldType fieldType) {
        if (!(fieldType instanceof GeneralizedTime)) {
            return false;
        }
        return Arrays.equals(this.contents, ((GeneralizedTime) fieldType).contents);
    }

    @Override
    public final int hashCode() {
        return ByteArrays2.hashCode(this.contents);
    }

    @Override
    public void encode(CodedOutput codedOutput, boolean z) throws IOException {
        codedOutput.writeEncoded(this.contents, 24, z);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public int encodedLength(boolean z) {
        return CodedOutput.getLengthOfEncoding(this.contents.length, z);
    }

    @Override
    public FieldType toDERObject() {
        return new DerGeneralizedTime(this.contents);
    }

    @Override
    public FieldType toDLObject() {
        return new DerGeneralizedTime(this.contents);
    }
}
