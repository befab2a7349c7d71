/*
 * Tink key manager for envelope-encryption keys whose root key is held in a remote KMS. Each key
 * stores a KEK URI and a DEK template. Creating a primitive looks up the KMS client for that URI,
 * takes its AEAD as the root, and wraps it with the template in KmsEnvelopeAead. New keys are
 * built from a format that must carry both values; the format is copied into the key params and
 * the default version is set. Key material is reported as REMOTE.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

/** This key manager produces new instances of {@code KmsEnvelopeAead}. */
public final class KmsEnvelopeAeadKeyManager extends KeyManagerBase {
  public KmsEnvelopeAeadKeyManager() {
    super(
        KmsEnvelopeAeadKey.class,
        new KeyFactoryBase(KmsKeyProto.class) {
          @Override
          public Object createPrimitive(com.google.crypto.tink.shaded.protobuf.x key)
              throws GeneralSecurityException {
            KmsEnvelopeAeadKey kmsEnvelopeAeadKey = (KmsEnvelopeAeadKey) key;
            String kekUri = kmsEnvelopeAeadKey.getParams().getKekUri();
            // The client and root AEAD are resolved on every primitive creation, from the URI
            // stored in the key.
            Aead rootAead = KmsClientRegistry.getClient(kekUri).getAead(kekUri);
            return new KmsEnvelopeAead(kmsEnvelopeAeadKey.getParams().getDekTemplate(), rootAead);
          }
        });
  }

  @Override
  public void validateKey(com.google.crypto.tink.shaded.protobuf.x keyProto)
      throws GeneralSecurityException {
    // Only the key version is checked here; the KEK URI and DEK template are checked on the format
    // at key creation.
    KeyValidator.validateVersion(((KmsEnvelopeAeadKey) keyProto).getVersion());
  }

  @Override
  public String getKeyType() {
    // Type URL that ties stored KeyData to this manager; it must match exactly for keys to be
    // routed here.
    return "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
  }

  @Override
  public KeyData.KeyTypeEnum keyMaterialType() {
    return KeyData.KeyTypeEnum.REMOTE;
  }

  @Override
  public com.google.crypto.tink.shaded.protobuf.x parseKey(CodedInput input)
      throws InvalidProtocolBufferException {
    return KmsEnvelopeAeadKey.parseFrom(input, com.google.crypto.tink.shaded.protobuf.i.a());
  }

  @Override
  public KeyManagerBase.KeyFactory<KmsEnvelopeAeadKeyFormat, KmsEnvelopeAeadKey> keyFactory() {
    return new KeyManagerBase.KeyFactory(KmsEnvelopeAeadKeyFormat.class) {
      @Override
      public void validateKeyFormat(com.google.crypto.tink.shaded.protobuf.x key)
          throws GeneralSecurityException {
        KmsEnvelopeAeadKeyFormat format = (KmsEnvelopeAeadKeyFormat) key;
        // An empty KEK URI or an absent DEK template is rejected before any key is built.
        if (format.getKekUri().isEmpty() || !format.hasDekTemplate()) {
          throw new GeneralSecurityException("invalid key format: missing KEK URI or DEK template");
        }
      }

      @Override
      public com.google.crypto.tink.shaded.protobuf.x parseKeyFormat(CodedInput input)
          throws InvalidProtocolBufferException {
        return KmsEnvelopeAeadKeyFormat.parseFrom(input, com.google.crypto.tink.shaded.protobuf.i.a());
      }

      @Override
      public com.google.crypto.tink.shaded.protobuf.x createKey(com.google.crypto.tink.shaded.protobuf.x key)
          throws GeneralSecurityException {
        KmsEnvelopeAeadKeyFormat format = (KmsEnvelopeAeadKeyFormat) key;
        com.google.crypto.tink.shaded.protobuf.n.a builder = KmsEnvelopeAeadKey.newBuilder();
        builder.l();
        // The key's params are set from the whole format, so the key carries the same KEK URI and
        // DEK template.
        KmsEnvelopeAeadKey.setParams((KmsEnvelopeAeadKey) builder.d, format);
        builder.l();
        KmsEnvelopeAeadKey.setDefaultVersion((KmsEnvelopeAeadKey) builder.d);
        return (KmsEnvelopeAeadKey) builder.i();
      }
    };
  }
}
