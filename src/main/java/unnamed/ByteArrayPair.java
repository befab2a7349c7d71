/*
 * Immutable holder pairing two byte arrays, stored exactly as passed in.
 */
package unnamed;

public final class ByteArrayPair {

    public final byte[] elem1;

    public final byte[] elem2;

    public ByteArrayPair(byte[] bArr, byte[] bArr2) {
        this.elem1 = bArr;
        this.elem2 = bArr2;
    }
}
