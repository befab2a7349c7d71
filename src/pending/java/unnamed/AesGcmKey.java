/*
 * Builds an AesGcmKey after checking that the parameters, key material and ID requirement are
 * consistent. It also computes an output prefix for each variant.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public final class AesGcmKey extends BaseUiComponent {

  public static final class Builder {
    public AesGcmParameters parameters = null;
    public KeyMaterial keyMaterial = null;
    public Integer idRequirement = null;

    public final AesGcmKey build() throws GeneralSecurityException {
      // Both parameters and key material must be set first; otherwise a GeneralSecurityException
      // is thrown.
      if (parameters == null || keyMaterial == null) {
        throw new GeneralSecurityException("Cannot build without parameters and/or key material");
      }
      // parameters.c must equal keyMaterial.size3().
      if (parameters.c != keyMaterial.size3()) {
        throw new GeneralSecurityException("Key size mismatch");
      }
      // Variant d forbids an ID requirement, and every other variant requires one.
      if (parameters.variant != AesGcmParameters.Variant.d && idRequirement == null) {
        throw new GeneralSecurityException(
            "Cannot create key without ID requirement with parameters with ID requirement");
      }
      if (parameters.variant == AesGcmParameters.Variant.d && idRequirement != null) {
        throw new GeneralSecurityException(
            "Cannot create key with ID requirement with parameters without ID requirement");
      }
      // output prefix: empty, or a marker byte followed by the 4-byte id
      if (parameters.variant == AesGcmParameters.Variant.d) {
        KeyRegistry.of(new byte[0]);
      } else if (parameters.variant == AesGcmParameters.Variant.c) {
        // Five bytes: a marker byte, then the ID as a big-endian int. Example: ID 258 gives 00 00
        // 00 01 02.
        KeyRegistry.of(ByteBuffer.allocate(5).put((byte) 0).putInt(idRequirement).array());
      } else if (parameters.variant == AesGcmParameters.Variant.b) {
        KeyRegistry.of(ByteBuffer.allocate(5).put((byte) 1).putInt(idRequirement).array());
      } else {
        // Unknown variants throw IllegalStateException, not GeneralSecurityException.
        throw new IllegalStateException(
            "Unknown AesGcmParameters.Variant: " + parameters.variant);
      }
      return new AesGcmKey();
    }

  }

}
