/*
 * Produces and checks fixed-size tags by running the PRF over the data.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;

/** Computes and verifies tags with a PRF. */
public final class PrfMacVerifier implements Signer {
  public final PseudoRandomFunction prf;
  public final int tagSize;

  public PrfMacVerifier(PseudoRandomFunction prf, int tagSize) throws GeneralSecurityException {
    this.prf = prf;
    this.tagSize = tagSize;
    // Tags under 10 bytes are rejected.
    if (tagSize < 10) {
      throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
    }
    // The PRF is run once on empty input so that a tag size it cannot produce fails in the
    // constructor rather than on first use.
    prf.compute(tagSize, new byte[0]);
  }

  @Override
  public final void verify(byte[] tag, byte[] data) throws GeneralSecurityException {
    // The tag is recomputed and compared with MessageDigest.isEqual. Any mismatch, including a
    // different length, throws.
    if (!MessageDigest.isEqual(sign(data), tag)) {
      throw new GeneralSecurityException("invalid MAC");
    }
  }

  @Override
  public final byte[] sign(byte[] data) throws GeneralSecurityException {
    return prf.compute(tagSize, data);
  }
}
