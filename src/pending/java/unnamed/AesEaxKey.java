/*
 * Builds an AES-EAX key object only after its parts agree: parameters and key material must both
 * be set, the material's size must equal the parameters' key size, and an ID requirement must be
 * given exactly when the variant is not NO_PREFIX. After these checks the builder forms an output
 * prefix for the variant and passes it to KeyRegistry.of.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public final class AesEaxKey extends BaseUiComponent {

    /**
     * All three fields start null and are set directly by callers before build is called.
     */
    public static final class Builder {
        public AesEaxParamsModel parameters = null;
        public KeyMaterial keyMaterial = null;
        public Integer idRequirement = null;

        /**
         * Validates key material against {@code parameters}, and returns the AesEaxKey.
         */
        public final AesEaxKey build() throws GeneralSecurityException {
            if (parameters == null || keyMaterial == null) {
                throw new GeneralSecurityException("Cannot build without parameters and/or key material");
            }
            if (parameters.keySizeBytes != keyMaterial.size3()) {
                throw new GeneralSecurityException("Key size mismatch");
            }
            if (parameters.variant != AesEaxParamsModel.Variant.NO_PREFIX && idRequirement == null) {
                throw new GeneralSecurityException(
                        "Cannot create key without ID requirement with parameters with ID requirement");
            }
            if (parameters.variant == AesEaxParamsModel.Variant.NO_PREFIX && idRequirement != null) {
                throw new GeneralSecurityException(
                        "Cannot create key with ID requirement with parameters without ID requirement");
            }

            final AesEaxParamsModel.Variant variant = parameters.variant;
            if (variant == AesEaxParamsModel.Variant.NO_PREFIX) {
                KeyRegistry.of(new byte[0]);
            } else if (variant == AesEaxParamsModel.Variant.TINK) {
                // Five bytes, a 0 marker then the ID big-endian: ID 0x01020304 gives 00 01 02 03
                // 04; the LEGACY branch below uses marker 1 instead.
                KeyRegistry.of(
                        ByteBuffer.allocate(1 + 4).put((byte) 0).putInt(idRequirement).array());
            } else if (variant == AesEaxParamsModel.Variant.LEGACY) {
                KeyRegistry.of(
                        ByteBuffer.allocate(1 + 4).put((byte) 1).putInt(idRequirement).array());
            } else {
                // Only reached for a variant other than the three handled, after the validity
                // checks pass.
                throw new IllegalStateException("Unknown AesEaxParameters.Variant: "
                        + this.parameters.variant);
            }

            return new AesEaxKey();
        }
    }
}
