/*
 * Sets up registry-bound managers for the AES-EAX key type URL once, at class load. It also maps
 * output prefix types to AES-EAX key variants.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class AesEaxTemplates {
    public static final TypedKeyManager aesEaxKeyManager;
    public static final KeyTemplateManager aesEaxKeyTemplate;
    public static final ModelTypeAdapter aesEaxPublicKeyManager;
    public static final RawKeyManager aesEaxRawTemplate;

    static {
        KeyRegistry registry = KeyRegistries.fromTypeUrl("type.googleapis.com/google.crypto.tink.AesEaxKey");
        aesEaxKeyManager = new TypedKeyManager(AesEaxProto.class);
        aesEaxKeyTemplate = new KeyTemplateManager(registry);
        aesEaxPublicKeyManager = new ModelTypeAdapter(AesEaxKey.class);
        aesEaxRawTemplate = new RawKeyManager(new ConfigurableDispatcher(20), registry);
    }

    public static AesEaxProto.Variant toVariant(OutputPrefix prefix) throws GeneralSecurityException {
        switch(prefix) {
            case TINK: {
                return AesEaxProto.Variant.TINK;
            }
            // CRUNCHY and LEGACY share one variant, so a key converted from LEGACY comes back as
            // CRUNCHY.
            case CRUNCHY: 
            case LEGACY: {
                return AesEaxProto.Variant.CRUNCHY;
            }
            case RAW: {
                return AesEaxProto.Variant.RAW;
            }
            // Any other prefix raises GeneralSecurityException, with its numeric code in the
            // message.
            default: {
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefix.getNumber());
            }
        }
    }
}
