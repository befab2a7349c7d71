/*
 * Pairs AES-CMAC parameters with the output prefix derived from them. The nested Builder checks
 * parameters, key material and ID requirement against each other, then computes that prefix from
 * the variant; keyBytes holds this computed value.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

/** Represents an AES-CMAC key. */
public final class AesCmacKey extends Key2 {
  public final AesCmacParameters parameters;
  public final KeyRegistry keyBytes;

  public AesCmacKey(AesCmacParameters parameters, KeyRegistry keyBytes) {
    this.parameters = parameters;
    this.keyBytes = keyBytes;
  }

  @Override
  public final KeyRegistry getKeyBytes() {
    return keyBytes;
  }

  @Override
  public final KeyAccess getParameters() {
    return parameters;
  }

  /** Builder for Aes Cmac Keys. */
  public static final class Builder {
    public AesCmacParameters parameters = null;
    public KeyMaterial keyMaterial = null;
    public Integer idRequirement = null;

    public final AesCmacKey build() throws GeneralSecurityException {
      if (parameters == null || keyMaterial == null) {
        throw new GeneralSecurityException("Cannot build without parameters and/or key material");
      }
      // The material's size must match parameters.keySizeBytes exactly, or the build is rejected.
      if (parameters.keySizeBytes != keyMaterial.size()) {
        throw new GeneralSecurityException("Key size mismatch");
      }

      AesCmacParameters.Variant variant = parameters.variant;
      // An ID requirement must be present exactly when the variant is not NO_PREFIX; both
      // mismatches throw.
      if (variant != AesCmacParameters.Variant.NO_PREFIX
          && idRequirement == null) {
        throw new GeneralSecurityException(
            "Cannot create key without ID requirement with parameters with ID requirement");
      }
      if (variant == AesCmacParameters.Variant.NO_PREFIX
          && idRequirement != null) {
        throw new GeneralSecurityException(
            "Cannot create key with ID requirement with parameters without ID requirement");
      }

      KeyRegistry keyBytes;
      if (variant == AesCmacParameters.Variant.NO_PREFIX) {
        keyBytes = KeyRegistry.of(new byte[0]);
      } else if (variant == AesCmacParameters.Variant.LEGACY
          || variant == AesCmacParameters.Variant.CRUNCHY) {
        // One zero byte, then the ID as a big-endian int (ByteBuffer's default order), e.g. ID 1
        // gives 00 00 00 00 01.
        keyBytes =
            KeyRegistry.of(ByteBuffer.allocate(5).put((byte) 0).putInt(idRequirement).array());
      } else if (variant == AesCmacParameters.Variant.TINK) {
        // Same five-byte layout with a leading 1, e.g. ID 1 gives 01 00 00 00 01.
        keyBytes =
            KeyRegistry.of(ByteBuffer.allocate(5).put((byte) 1).putInt(idRequirement).array());
      } else {
        // Reached only by a variant none of the branches above handles.
        throw new IllegalStateException(
            "Unknown AesCmacParametersParameters.Variant: " + parameters.variant);
      }
      return new AesCmacKey(parameters, keyBytes);
    }
  }
}
