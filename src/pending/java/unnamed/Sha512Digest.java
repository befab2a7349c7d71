/*
 * Supplies the SHA-512 specifics for the shared digest base: the algorithm name, the 64-byte
 * output size, the output step and the starting state.
 */
package unnamed;

public final class Sha512Digest extends DigestBase {
    @Override
    public final String getAlgorithmName() {
        return "SHA-512";
    }
    
    @Override
    public final int getDigestLength() {
        return 64;
    }
    
    @Override
    public final int finishDigest(final int offset, final byte[] output) {
        this.finish();
        // The eight 64-bit chaining words are written big-endian at offsets +0 to +56, so output
        // needs 64 free bytes from offset.
        LogSourceBase.writeLongBigEndian(this.h1, offset, output);
        LogSourceBase.writeLongBigEndian(this.h2, offset + 8, output);
        LogSourceBase.writeLongBigEndian(this.h3, offset + 16, output);
        LogSourceBase.writeLongBigEndian(this.h4, offset + 24, output);
        LogSourceBase.writeLongBigEndian(this.h5, offset + 32, output);
        LogSourceBase.writeLongBigEndian(this.h6, offset + 40, output);
        LogSourceBase.writeLongBigEndian(this.h7, offset + 48, output);
        LogSourceBase.writeLongBigEndian(this.h8, offset + 56, output);
        // Resetting after output leaves the object ready for a new message.
        this.reset();
        return 64;
    }
    
    @Override
    public final void reset() {
        // The base state is cleared first, then the eight chaining words take their fixed starting
        // values.
        super.reset();
        this.h1 = 7640891576956012808L;
        this.h2 = -4942790177534073029L;
        this.h3 = 4354685564936845355L;
        this.h4 = -6534734903238641935L;
        this.h5 = 5840696475078001361L;
        this.h6 = -7276294671716946913L;
        this.h7 = 2270897969802886507L;
        this.h8 = 6620516959819538809L;
    }
}
