/*
 * SHAKE hash on the Keccak sponge, accepting only strengths 128 and 256. doFinal adds the suffix
 * bits if still absorbing and squeezes the requested bytes into out. It then reinitializes, so the
 * next input starts fresh.
 */
package unnamed;

/**
 * implementation of Shake
 */
public final class ShakeDigest
        extends KeccakSponge
        implements ByteTransform {
    /**
     * SHAKE with the given bit strength, 128 or 256.
     */
    public ShakeDigest(int bitLength) {
        super(checkBitLength(bitLength));
    }

    private static int checkBitLength(int bitLength) {
        if (bitLength != 128
                && bitLength != 256) {
            throw new IllegalArgumentException("'bitLength' " + bitLength
                    + " not supported for SHAKE");
        }
        return bitLength;
    }

    @Override
    public final int doFinal(int outOff, int outLen, byte[] out) {
        if (!squeezing) {
            absorbBits(15, 4);
        }
        // outLen is widened to long before multiplying by 8, so the bit count cannot overflow int.
        this.squeeze(((long) outLen) * 8, outOff, out);
        this.init(fixedOutputLength);
        return outLen;
    }

    @Override
    public final int doFinal(int outOff, byte[] out) {
        // With fixedOutputLength 128 this is 32 bytes; with 256 it is 64.
        int nLen = fixedOutputLength / 4;

        this.doFinal(outOff, nLen, out);
        return nLen;
    }

    @Override
    public final String getAlgorithmName() {
        return "SHAKE" + fixedOutputLength;
    }

    @Override
    public final int getDigestSize() {
        return (fixedOutputLength / 4);
    }
}
