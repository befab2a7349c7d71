/*
 * Holds an ASN.1 BIT STRING whose data starts with the count of unused trailing bits, followed by
 * the bit bytes. encodeTo writes it under tag 3 and zeroes any set unused bits in the last byte.
 * getInstance turns other elements or raw bytes into this type.
 */
package unnamed;

import java.io.IOException;

public final class BitStringField extends BytesFieldBase {
    public BitStringField(byte[] bytes) {
        super(bytes, 0);
    }

    public BitStringField(byte[] bytes, boolean forceEmptyIndicator) {
        super(bytes, forceEmptyIndicator);
    }

    public BitStringField(AbstractElement abstractElement) throws IOException {
        super(abstractElement.getResult().encodeToBytes(), 0);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean withTag) {
        return CodedOutput.getEncodingLength(this.data.length, withTag);
    }

    @Override
    public final void encodeTo(CodedOutput out, boolean withTag) throws IOException {
        byte[] bytes = this.data;
        // The first byte holds the number of unused bits in the last byte.
        int padBits = bytes[0] & 255;
        int lastIndex = bytes.length - 1;
        byte lastByte = bytes[lastIndex];
        // Shifting 255 left by padBits clears the low padBits bits. With padBits 3 and a last byte
        // of 0xAF, the mask keeps 0xA8, which differs, so the else branch runs. With padBits 0 the
        // byte is kept whole and the direct path is taken.
        byte maskedLastByte = (byte) ((255 << padBits) & lastByte);
        if (lastByte == maskedLastByte) {
            out.writeEncoded(bytes, 3, withTag);
        } else {
            out.writeIdentifier(3, withTag);
            // The written length equals data.length, so encodedLength holds for both branches.
            out.writeLength(lastIndex + 1);
            out.writeBytes(bytes, 0, lastIndex);
            out.writeByte(maskedLastByte);
        }
    }

    @Override
    public final FieldType toDERObject() {
        return this;
    }

    @Override
    public final FieldType toDLObject() {
        return this;
    }

    /**
     * null is returned as null, and an existing BitStringField is returned unchanged.
     */
    public static BitStringField getInstance(Object obj) {
        if (obj == null || (obj instanceof BitStringField)) {
            return (BitStringField) obj;
        }
        if (obj instanceof BytesFieldBase) {
            return (BitStringField) ((BytesFieldBase) obj).toDERObject();
        }
        if (obj instanceof byte[]) {
            try {
                // Parse or cast failures in this try, including a parsed object of another type,
                // surface as IllegalArgumentException carrying the cause's text.
                return (BitStringField) ((BytesFieldBase) FieldType.fromByteArray((byte[]) obj)).toDERObject();
            } catch (Exception e) {
                StringBuilder append = new StringBuilder("encoding error in getInstance: ");
                append.append(e.toString());
                throw new IllegalArgumentException(append.toString());
            }
        }
        throw new IllegalArgumentException(StringHelpers.withClassName(obj, "illegal object in getInstance: "));
    }
}
