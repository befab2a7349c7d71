/*
 * SHA-3 digest built on the Keccak sponge, limited to 224, 256, 384 or 512-bit output; any other
 * length throws IllegalArgumentException.
 */
package unnamed;

public final class Sha3Digest extends KeccakSponge {
    public Sha3Digest(int bitLength) {
        super(checkBitLength(bitLength));
    }

    // Validated before the base constructor runs.
    private static int checkBitLength(int bitLength) {
        if (bitLength != 224 && bitLength != 256 && bitLength != 384 && bitLength != 512) {
            throw new IllegalArgumentException(UiHelpers.concatIntString("'bitLength' ", bitLength, " not supported for SHA-3"));
        }
        return bitLength;
    }

    @Override
    public final int doFinal(int offset, byte[] output) {
        // Adds the two SHA-3 domain bits, squeezes the digest into output from offset, then
        // reinitialises so the object can hash again. The return value is the byte count, so a
        // 256-bit digest returns 32.
        absorbBits(2, 2);
        squeeze(this.outputLength, offset, output);
        init(this.outputLength);
        return this.outputLength / 8;
    }

    @Override
    public final String getAlgorithmName() {
        int i = this.outputLength;
        StringBuilder sb = new StringBuilder("SHA3-");
        sb.append(i);
        return sb.toString();
    }
}
