/*
 * Builds the ChaCha20Poly1305 key objects once in the static initializer, with the template
 * factory and template set sharing one type-URL lookup. toVariant maps an output prefix type onto
 * a key manager variant and throws for any type it does not list.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Holds the ChaCha20Poly1305 key type objects and maps output prefix types to key variants. */
public final class ChaCha20Poly1305Templates {
  public static final TypedKeyManager tinkTemplateRegistry;
  public static final MainAdapter templateFactory;
  public static final ModelTypeAdapter keyManagerClass;
  public static final KeyTemplateSet keyTemplateSets;

  static {
    // One lookup is shared by the template factory and the template set built below.
    TypeUrl typeUrl = Registries.lookup("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
    tinkTemplateRegistry = new TypedKeyManager(
        ChaCha20Poly1305KeyManager.class);
    templateFactory = new MainAdapter(typeUrl);
    keyManagerClass =
        new ModelTypeAdapter(
            ChaCha20Poly1305Key.class);
    KeyTemplateOptions options = new KeyTemplateOptions(17);
    keyTemplateSets = new KeyTemplateSet(options, typeUrl);
  }

  public static ChaCha20Poly1305KeyManager.Variant toVariant(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
    switch (outputPrefixType) {
      case RAW:
        return ChaCha20Poly1305KeyManager.Variant.RAW;

      case TINK:
        return ChaCha20Poly1305KeyManager.Variant.TINK;

      // CRUNCHY and LEGACY both fall through to the same LEGACY variant.
      case CRUNCHY:
      case LEGACY:
        return ChaCha20Poly1305KeyManager.Variant.LEGACY;

      default:
        // The message carries the prefix type's numeric value rather than its name.
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
    }
  }
}
