/*
 * A record of two version numbers and five byte arrays, built either from its component objects or
 * from a parsed element sequence. getResult writes it back as a DER sequence in a fixed order:
 * major, minor, salt, iv, cipher, nonce, mac. The parsing constructor reads the same seven
 * positions, so a record written by getResult parses back into matching fields.
 */
package unnamed;

public final class BinaryRecord extends AbstractElement {
    public final byte[] cipherBytes;
    public final byte[] ivBytes;
    public final byte[] macBytes;
    public final int majorVersion;
    public final int minorVersion;
    public final byte[] nonceBytes;
    public final byte[] saltBytes;

    public BinaryRecord(int i, int i2, PermutationBytes permutationBytes, GoppaParams goppaParams, PermutationCodec permutationCodec, PermutationCodec permutationCodec2, MatrixBytes matrixBytes) {
        this.majorVersion = i;
        this.minorVersion = i2;
        // Packs the int little-endian: 0x01020304 becomes the bytes 04 03 02 01.
        byte[] bArr = new byte[4];
        int i3 = permutationBytes.value;
        bArr[0] = (byte) i3;
        bArr[1] = (byte) (i3 >>> 8);
        bArr[2] = (byte) (i3 >>> 16);
        bArr[3] = (byte) (i3 >>> 24);
        this.saltBytes = bArr;
        this.ivBytes = goppaParams.getEncoded();
        // macBytes comes from the matrix argument and cipherBytes and nonceBytes from the two
        // codecs, in that order.
        this.macBytes = matrixBytes.toByteArray();
        this.cipherBytes = permutationCodec.encode();
        this.nonceBytes = permutationCodec2.encode();
    }

    /**
     * Expects at least seven elements in the order getResult writes them; an element of the wrong
     * type makes the cast throw ClassCastException.
     */
    public BinaryRecord(ElementSequence elementsVector) {
        this.majorVersion = ((IntegerElement) elementsVector.elementAt(0)).intValue();
        this.minorVersion = ((IntegerElement) elementsVector.elementAt(1)).intValue();
        this.saltBytes = ((OctetElement) elementsVector.elementAt(2)).octets;
        this.ivBytes = ((OctetElement) elementsVector.elementAt(3)).octets;
        this.cipherBytes = ((OctetElement) elementsVector.elementAt(4)).octets;
        this.nonceBytes = ((OctetElement) elementsVector.elementAt(5)).octets;
        this.macBytes = ((OctetElement) elementsVector.elementAt(6)).octets;
    }

    @Override
    public final FieldType getResult() {
        // The order here must match the indexes read by the parsing constructor.
        ElementVector aSN1EncodableVector = new ElementVector();
        aSN1EncodableVector.add(new IntegerElement(this.majorVersion));
        aSN1EncodableVector.add(new IntegerElement(this.minorVersion));
        aSN1EncodableVector.add(new DerOctetElement(this.saltBytes));
        aSN1EncodableVector.add(new DerOctetElement(this.ivBytes));
        aSN1EncodableVector.add(new DerOctetElement(this.cipherBytes));
        aSN1EncodableVector.add(new DerOctetElement(this.nonceBytes));
        aSN1EncodableVector.add(new DerOctetElement(this.macBytes));
        return new DerSequenceOut(aSN1EncodableVector);
    }
}
