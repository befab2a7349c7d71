/*
 * Value type for AES-GCM-SIV key parameters: a key size in bytes plus one of three shared variant
 * constants. Equality, hashing and the readable text form are all built from these two fields.
 */
package unnamed;

import java.util.Objects;

/** Parameters for AES-GCM-SIV: key size in bytes and variant. */
public final class AesGcmSivParameters extends KeyAccess {
    public static final class Variant {
        public final String name;
        public Variant(String name) {
            this.name = name;
        }

        public static final Variant tink = new Variant("TINK");

        public static final Variant crunchy = new Variant("CRUNCHY");

        public static final Variant noPrefix = new Variant("NO_PREFIX");

        @Override
        public String toString() {
            return name;
        }
    }

    public final int keySizeBytes;
    public final Variant variant;

    public AesGcmSivParameters(int keySizeBytes, Variant variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AesGcmSivParameters)) {
            return false;
        }
        AesGcmSivParameters that = (AesGcmSivParameters) o;
        if (that.keySizeBytes != keySizeBytes) {
            return false;
        }
        // Variants compare by identity, so only the shared constants match each other. A new
        // Variant("TINK") is not equal to tink even though the names agree.
        return that.variant == variant;
    }

    @Override
    public int hashCode() {
        // The hash uses the same two fields that equals compares, so equal parameters always hash
        // alike.
        return Objects.hash(keySizeBytes, variant);
    }

    @Override
    public String toString() {
        return DensityUtilsKt.appendIntAndString(new StringBuilder("AesGcmSiv Parameters (variant: "+variant+", "), keySizeBytes, "-byte key)");
    }
}
