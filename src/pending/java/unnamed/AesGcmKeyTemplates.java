/*
 * Builds the static AES-GCM helpers once, at class load, all keyed to the same type-URL bytes. It
 * also maps a key's output prefix type to an AesGcmParameters variant.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class AesGcmKeyTemplates {
    public static final TypedKeyManager aesGcmKeyManager;
    public static final ModelTypeAdapter aesGcmKeyRegistration;
    public static final MainAdapter aesGcmKeyTemplate;
    public static final RawKeyTemplate aesGcmRawKeyTemplate;

    static {
        // Converted once here and shared by both the template and the raw template below.
        ByteSequence typeUrl = TypeUrlUtil.toBytes("type.googleapis.com/google.crypto.tink.AesGcmKey");
        aesGcmKeyManager = new TypedKeyManager(AesGcmParameters.class);
        aesGcmKeyTemplate = new MainAdapter(typeUrl);
        aesGcmKeyRegistration = new ModelTypeAdapter(AesGcmKey.class);
        aesGcmRawKeyTemplate = new RawKeyTemplate(new KeyParserFunction(16), typeUrl);
    }

    /**
     * CRUNCHY and LEGACY both give the CRUNCHY variant, and RAW gives NO_PREFIX. Any other value
     * throws a GeneralSecurityException carrying its number. A null argument fails at the switch
     * with a NullPointerException.
     */
    public static AesGcmParameters.Variant toOutputPrefixType(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        switch (outputPrefixType) {
            case TINK:
                return AesGcmParameters.Variant.TINK;
            case CRUNCHY:
            case LEGACY:
                return AesGcmParameters.Variant.CRUNCHY;
            case RAW:
                return AesGcmParameters.Variant.NO_PREFIX;
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
        }
    }
}
