/*
 * Builds an HMAC key after checking that the parameters, the key material and an optional ID
 * requirement fit together. From the parameters' variant and that ID it derives the bytes that
 * getKeyBytes returns. The key object only holds the parameters and those derived bytes; all
 * checks happen in the builder's build method.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public final class HmacKey extends Key2 {
    public final HmacParameters parameters;
    /**
     * Holds the bytes made in build(): empty for NO_PREFIX, otherwise five bytes.
     */
    public final KeyRegistry keyBytes;

    public HmacKey(HmacParameters parameters, KeyRegistry keyBytes) {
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

    public static final class HmacKeyBuilder {
        public HmacParameters parameters = null;
        public KeyMaterial keyMaterial = null;
        public Integer idRequirement = null;

        public final HmacKey build() throws GeneralSecurityException {
            if (parameters == null || keyMaterial == null) {
                throw new GeneralSecurityException(
                        "Cannot build without parameters and/or key material");
            }
            // The parameters' declared key size must equal the material's size, for example 32 and
            // 32; any other pair is rejected.
            if (parameters.keySizeBytes != keyMaterial.getKeySize()) {
                throw new GeneralSecurityException("Key size mismatch");
            }
            HmacParameters.Variant variant = parameters.variant;
            // Only NO_PREFIX goes without an ID; every other variant, including a null one, needs
            // idRequirement set.
            if (variant != HmacParameters.Variant.NO_PREFIX && idRequirement == null) {
                throw new GeneralSecurityException(
                        "Cannot create key without ID requirement with parameters with ID"
                                + " requirement");
            }
            if (variant == HmacParameters.Variant.NO_PREFIX && idRequirement != null) {
                throw new GeneralSecurityException(
                        "Cannot create key with ID requirement with parameters without ID"
                                + " requirement");
            }
            // Either empty, or a marker byte followed by the 4-byte ID requirement.
            KeyRegistry _keyBytes;
            if (variant == HmacParameters.Variant.NO_PREFIX) {
                _keyBytes = KeyRegistry.wrap(new byte[0]);
            } else if (variant == HmacParameters.Variant.LEGACY
                    || variant == HmacParameters.Variant.CRUNCHY) {
                // ByteBuffer writes the int big-endian, so ID 7 gives the bytes 0, 0, 0, 0, 7, and
                // under TINK 1, 0, 0, 0, 7.
                _keyBytes =
                        KeyRegistry.wrap(
                                ByteBuffer.allocate(5).put((byte) 0).putInt(idRequirement).array());
            } else if (variant == HmacParameters.Variant.TINK) {
                // TINK differs only in its marker byte, 1 instead of 0.
                _keyBytes =
                        KeyRegistry.wrap(
                                ByteBuffer.allocate(5).put((byte) 1).putInt(idRequirement).array());
            } else {
                // A variant not listed here, or a null variant that passed the ID checks, fails
                // with IllegalStateException, not GeneralSecurityException.
                throw new IllegalStateException("Unknown HmacParameters.Variant: " + parameters.variant);
            }
            return new HmacKey(parameters, _keyBytes);
        }
    }
}
