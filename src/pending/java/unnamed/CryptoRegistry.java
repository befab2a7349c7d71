/*
 * Registers a fixed set of key managers, primitive wrappers, and key and parameter serializers
 * with global registries as soon as the class is initialized. The static block builds one instance
 * of each key manager type and reads a config constant before calling registerAll, which can also
 * be called directly. Registration runs in order: wrappers, then HMAC and AES-SIV, then AES-GCM
 * serialization. The EAX, GCM-SIV, XChaCha20-Poly1305, KMS, ECIES and hybrid entries follow only
 * when AesCmacParams.isDisabled() is false.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class CryptoRegistry {
    static {
        HmacKeyManager hmacKeyManager = new HmacKeyManager();
        AesSivKeyManager sivKeyManager = new AesSivKeyManager();
        AesGcmSivKeyManager aesGcmSivKeyManager = new AesGcmSivKeyManager();
        AesEaxKeyManager eaxKeyManager = new AesEaxKeyManager();
        KmsAeadKeyManager kmsAeadKeyManager = new KmsAeadKeyManager();
        KmsEnvelopeAeadKeyManager kmsEnvelopeAeadKeyManager = new KmsEnvelopeAeadKeyManager();
        XChaCha20Poly1305KeyManager xChaCha20Poly1305KeyManager = new XChaCha20Poly1305KeyManager();
        EciesKeyManager eciesKeyManager = new EciesKeyManager();
        int configNameFieldNumber = RegistryConfig.CONFIG_NAME_FIELD_NUMBER;
        try {
            registerAll();
        } catch (GeneralSecurityException generalSecurityException) {
            // Any registration failure becomes ExceptionInInitializerError, so the class fails to
            // initialize and later uses of it throw NoClassDefFoundError.
            throw new ExceptionInInitializerError(generalSecurityException);
        }
    }

    /**
     * Throws GeneralSecurityException from the first registration that fails; entries registered
     * before that point are not undone here.
     */
    public static void registerAll() throws GeneralSecurityException {
        boolean gcmSivSupported;
        KeyManagerRegistry.registerPrimitiveWrapper(AeadKeyManager.INSTANCE);
        PrimitiveWrappers.registerAll();
        KeyManagerRegistry.registerKeyManager(new HmacKeyManager(), true);
        KeyManagerRegistry.registerKeyManager(new AesSivKeyManager(), true);
        ParametersSerializer aesGcmSerializer = AesGcmKeyManager.PARAMETERS_SERIALIZER;
        SerializationRegistry registry = SerializationRegistry.GLOBAL;
        // Each serialization group registers four entries in the same order: parameters
        // serializer, parameters parser, key serializer, key parser.
        registry.registerParametersSerializer(AesGcmKeyManager.PARAMETERS_SERIALIZER);
        registry.registerParametersParser(AesGcmKeyManager.PARAMETERS_PARSER);
        registry.registerKeySerializer(AesGcmKeyManager.KEY_SERIALIZER);
        registry.registerKeyParser(AesGcmKeyManager.KEY_PARSER);
        // Returning here skips every registration below, so when this check is true only the
        // wrappers, HMAC, AES-SIV and AES-GCM entries exist.
        if (AesCmacParams.isDisabled()) {
            return;
        }
        KeyManagerRegistry.registerKeyManager(new AesEaxKeyManager(), true);
        registry.registerParametersSerializer(AesEaxSerialization.PARAMETERS_SERIALIZER);
        registry.registerParametersParser(AesEaxSerialization.PARAMETERS_PARSER);
        registry.registerKeySerializer(AesEaxSerialization.KEY_SERIALIZER);
        registry.registerKeyParser(AesEaxSerialization.KEY_PARSER);
        try {
            // Probes the installed JCE providers: getInstance succeeds only if some provider
            // offers AES in GCM-SIV mode without padding. The returned cipher is discarded.
            Cipher.getInstance("AES/GCM-SIV/NoPadding");
            gcmSivSupported = true;
        } catch (NoSuchAlgorithmException | NoSuchPaddingException unused) {
            gcmSivSupported = false;
        }
        // The GCM-SIV key manager and serialization are registered only when the probe succeeded.
        // Where the cipher is missing, this algorithm stays unregistered while the later entries
        // still register.
        if (gcmSivSupported) {
            KeyManagerRegistry.registerKeyManager(new AesGcmSivKeyManager(), true);
            ParametersSerializer gcmSivSerializer = AesGcmSivSerialization.PARAMETERS_SERIALIZER;
            SerializationRegistry gcmSivRegistry = SerializationRegistry.GLOBAL;
            gcmSivRegistry.registerParametersSerializer(AesGcmSivSerialization.PARAMETERS_SERIALIZER);
            gcmSivRegistry.registerParametersParser(AesGcmSivSerialization.PARAMETERS_PARSER);
            gcmSivRegistry.registerKeySerializer(AesGcmSivSerialization.KEY_SERIALIZER);
            gcmSivRegistry.registerKeyParser(AesGcmSivSerialization.KEY_PARSER);
        }
        KeyManagerRegistry.registerKeyManager(new XChaCha20Poly1305KeyManager(), true);
        ParametersSerializer xChaChaSerializer = XChaCha20Poly1305Serialization.PARAMETERS_SERIALIZER;
        SerializationRegistry globalRegistry = SerializationRegistry.GLOBAL;
        globalRegistry.registerParametersSerializer(XChaCha20Poly1305Serialization.PARAMETERS_SERIALIZER);
        globalRegistry.registerParametersParser(XChaCha20Poly1305Serialization.PARAMETERS_PARSER);
        globalRegistry.registerKeySerializer(XChaCha20Poly1305Serialization.KEY_SERIALIZER);
        globalRegistry.registerKeyParser(XChaCha20Poly1305Serialization.KEY_PARSER);
        KeyManagerRegistry.registerKeyManager(new KmsAeadKeyManager(), true);
        KeyManagerRegistry.registerKeyManager(new KmsEnvelopeAeadKeyManager(), true);
        KeyManagerRegistry.registerKeyManager(new EciesKeyManager(), true);
        globalRegistry.registerParametersSerializer(HybridPrivateKeyManager.PARAMETERS_SERIALIZER);
        globalRegistry.registerParametersParser(HybridPrivateKeyManager.PARAMETERS_PARSER);
        globalRegistry.registerKeySerializer(HybridPrivateKeyManager.KEY_SERIALIZER);
        globalRegistry.registerKeyParser(HybridPrivateKeyManager.KEY_PARSER);
    }
}
