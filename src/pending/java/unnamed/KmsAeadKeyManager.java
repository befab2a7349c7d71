/*
 * Tink key manager for KMS-backed AEAD keys, whose material is marked remote. A key holds only
 * parameters with a key URI; turning it into a primitive looks up a KMS client for that URI in the
 * registry and asks it for an Aead. The format factory builds new keys by copying the format into
 * the key's parameters and resetting the version. Keys and formats are parsed from protobuf bytes.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

public final class KmsAeadKeyManager extends KeyManagerBase {
    public KmsAeadKeyManager() {
        // The factory passed to the base class is what builds the Aead primitive for a stored key.
        super(KmsAeadKeyProto.class, new KeyFactoryBase(KmsKeyProto.class) {
            @Override
            public final Object getPrimitive(com.google.crypto.tink.shaded.protobuf.x key) throws GeneralSecurityException {
                String keyUri = ((KmsAeadKeyProto) key).getParams().getKeyUri();
                // The same URI selects the client and names the key, so a URI with no registered
                // client fails here.
                return KmsClientRegistry.getClient(keyUri).getAead(keyUri);
            }
        });
    }

    @Override
    public final void validateKey(com.google.crypto.tink.shaded.protobuf.x key) throws GeneralSecurityException {
        // Only the key's version is checked; the key URI is not validated here.
        KeyValidator.validateVersion(((KmsAeadKeyProto) key).getVersion());
    }

    @Override
    public final String getTypeUrl() {
        // Registered type URL that keys must carry to be handled by this manager.
        return "type.googleapis.com/google.crypto.tink.KmsAeadKey";
    }

    @Override
    public final KeyTypeEnum.MaterialType getKeyMaterialType() {
        // REMOTE: the secret stays with the KMS and only the URI is stored.
        return KeyTypeEnum.MaterialType.REMOTE;
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.x parseKey(ProtoBytes data) throws InvalidProtocolBufferException {
        return KmsAeadKeyProto.parseFrom(data, com.google.crypto.tink.shaded.protobuf.i.a());
    }

    @Override
    public final KeyManagerBase.KeyFormatFactory<KmsAeadKeyFormatProto, KmsAeadKeyProto> keyFactory() {
        return new KeyManagerBase.KeyFormatFactory(KmsAeadKeyFormatProto.class) {
            @Override
            public final void validateKeyFormat(com.google.crypto.tink.shaded.protobuf.x format) throws GeneralSecurityException {
                KmsAeadKeyFormatProto kmsAeadKeyFormatProto = (KmsAeadKeyFormatProto) format;
            }

            @Override
            public final com.google.crypto.tink.shaded.protobuf.x parseKeyFormat(ProtoBytes data) throws InvalidProtocolBufferException {
                return KmsAeadKeyFormatProto.parseFrom(data, com.google.crypto.tink.shaded.protobuf.i.a());
            }

            @Override
            public final com.google.crypto.tink.shaded.protobuf.x createKey(com.google.crypto.tink.shaded.protobuf.x format)
                    throws GeneralSecurityException {
                // The new key's parameters come from the format, then the version is reset before
                // the key is built.
                KmsAeadKeyFormatProto keyFormat = (KmsAeadKeyFormatProto) format;
                com.google.crypto.tink.shaded.protobuf.n.a builder = KmsAeadKeyProto.newBuilder();
                builder.l();
                KmsAeadKeyProto.setParams((KmsAeadKeyProto) builder.d, keyFormat);
                KmsAeadKeyManager.this.getClass();
                builder.l();
                KmsAeadKeyProto.resetVersion((KmsAeadKeyProto) builder.d);
                return (KmsAeadKeyProto) builder.i();
            }
        };
    }
}
