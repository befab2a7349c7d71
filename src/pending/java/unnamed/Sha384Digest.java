/*
 * SHA-384 digest built on a base with eight 64-bit state words. It produces 48 bytes.
 */
package unnamed;

public final class Sha384Digest extends DigestBase {
	
	@Override
	public String getAlgorithmName() {
	
		return "SHA-384";
	}
	
	@Override
	public int getDigestSize() {
	
		return 48;
	}
	
	@Override
	public int doFinal(int offset, byte[] out) {
	
		// finish runs first, so the state words are final before they are written out.
		finish();
		// Only six of the eight words are written, 6 × 8 = 48 bytes, big-endian from offset. out
		// needs 48 bytes of room at that position.
		ByteUtils.writeLongBigEndian(h0, offset, out);
		ByteUtils.writeLongBigEndian(h1, offset + 8, out);
		ByteUtils.writeLongBigEndian(h2, offset + 16, out);
		ByteUtils.writeLongBigEndian(h3, offset + 24, out);
		ByteUtils.writeLongBigEndian(h4, offset + 32, out);
		ByteUtils.writeLongBigEndian(h5, offset + 40, out);
		// The digest resets after output, so the same instance can start a new message at once.
		reset();
		return 48;
	}
	
	@Override
	public void reset() {
	
		super.reset();
		// Loads fixed starting values into all eight words after the base reset runs.
		h0 = -3766243637369397544L;
		h1 = 7105036623409894663L;
		h2 = -7973340178411365097L;
		h3 = 1526699215303891257L;
		h4 = 7436329637833083697L;
		h5 = -8163818279084223215L;
		h6 = -2662702644619276377L;
		h7 = 5167115440072839076L;
	}
	
}
