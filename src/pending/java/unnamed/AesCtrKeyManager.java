/*
 * Plugs AES-CTR keys into Tink's key manager scheme, with checks, generation and parsing for both
 * keys and key formats. The constructor binds the KeyData key class to a factory that turns a
 * stored key into an AesCtrCipher from its raw bytes and IV size. New keys come from the format
 * factory, which validates a KeyDataFormat and then builds a KeyData with the format's parameters
 * and freshly drawn random bytes. Keys and formats share one IV rule, 12 to 16 inclusive.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

/** This key manager produces new instances of {@link BytesCipher} that implement AES CTR. */
public final class AesCtrKeyManager extends KeyManagerBase {
    public AesCtrKeyManager() {
        super(
                KeyData.class,
                new KeyFactoryBase(BytesCipher.class) {
                    @Override
                    public final Object createPrimitive(com.google.crypto.tink.shaded.protobuf.x keyProto)
                            throws GeneralSecurityException {
                        KeyData keyData = (KeyData) keyProto;
                        // No checks run here; validateKey holds the size rules for the bytes and
                        // IV size passed in.
                        return new AesCtrCipher(
                                keyData.getKeyValue().toByteArray(),
                                keyData.getParams().getIvSize());
                    }
                });
    }

    @Override
    public final void validateKey(com.google.crypto.tink.shaded.protobuf.x message) throws GeneralSecurityException {
        KeyData keyData = (KeyData) message;
        KeyValidator.validateVersion(keyData.getVersion());
        KeyValidator.validateKeySize(keyData.getKeyValue().size());
        CipherParams params = keyData.getParams();
        // Accepts 12 through 16 inclusive: an IV size of 16 passes, while 11 or 17 throws.
        if (params.getIvSize() < 12 || params.getIvSize() > 16) {
            throw new GeneralSecurityException("invalid IV size");
        }
    }

    @Override
    public final String getKeyTypeUrl() {
        return "type.googleapis.com/google.crypto.tink.AesCtrKey";
    }

    @Override
    public final KeyManagerBase.KeyFactory<KeyDataFormat, KeyData> getKeyFormatFactory() {
        return new KeyManagerBase.KeyFactory(KeyDataFormat.class) {
            @Override
            public final void validateKeyFormat(com.google.crypto.tink.shaded.protobuf.x keyFormat)
                    throws GeneralSecurityException {
                KeyDataFormat format =
                        (KeyDataFormat) keyFormat;
                // Applies the same key size and IV rules as validateKey to a format before any key
                // is made from it.
                KeyValidator.validateKeySize(format.getKeySize());
                CipherParams params = format.getParams();
                if (params.getIvSize() < 12 || params.getIvSize() > 16) {
                    throw new GeneralSecurityException("invalid IV size");
                }
            }

            @Override
            public final com.google.crypto.tink.shaded.protobuf.x parseKeyFormat(CodedInput data)
                    throws InvalidProtocolBufferException {
                return KeyDataFormat.parseFrom(data, com.google.crypto.tink.shaded.protobuf.i.a());
            }

            @Override
            public final com.google.crypto.tink.shaded.protobuf.x createKey(com.google.crypto.tink.shaded.protobuf.x form)
                    throws GeneralSecurityException {
                KeyDataFormat format =
                        (KeyDataFormat) form;
                com.google.crypto.tink.shaded.protobuf.n.a keyData = KeyData.newBuilder();
                CipherParams params = format.getParams();
                keyData.l();
                KeyData.setParams((KeyData) keyData.d, params);
                // The new key is exactly as long as the format's key size and is copied into the
                // builder's key value.
                byte[] key = RandomBytes.nextBytes(format.getKeySize());
                CodedInput.ArrayBytes keyValue = CodedInput.copyFrom(0, key.length, key);
                keyData.l();
                KeyData.setKeyValue((KeyData) keyData.d, keyValue);
                keyData.l();
                // The version is cleared rather than set, leaving the field at its default.
                KeyData.clearVersion((KeyData) keyData.d);
                // The built KeyData holds the format's params, the new random key bytes and the
                // cleared version.
                return (KeyData) keyData.i();
            }
        };
    }

    @Override
    public final KeyTypeEnum.MaterialType getKeyMaterialType() {
        // Symmetric material means one secret key serves both directions of the cipher.
        return KeyTypeEnum.MaterialType.SYMMETRIC;
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.x parseKey(CodedInput data)
            throws InvalidProtocolBufferException {
        // Parses serialized bytes back into KeyData without validating them; validateKey is
        // separate.
        return KeyData.parseFrom(data, com.google.crypto.tink.shaded.protobuf.i.a());
    }
}
