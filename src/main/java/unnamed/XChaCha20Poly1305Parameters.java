/*
 * Describes XChaCha20Poly1305 key parameters and defines three variant constants, TINK, CRUNCHY
 * and NO_PREFIX, each identified only by the name string that toString returns. Any two instances
 * of this class compare equal, and toString reports the variant as null.
 */
package unnamed;

import java.util.Objects;

/** Parameters of an XChaCha20Poly1305 key. */
public final class XChaCha20Poly1305Parameters extends KeyAccess {

  /** Variant enum for prefix. */
  public static final class XChaCha20Poly1305Variant {
    public static final XChaCha20Poly1305Variant TINK = new XChaCha20Poly1305Variant("TINK");
    public static final XChaCha20Poly1305Variant CRUNCHY = new XChaCha20Poly1305Variant("CRUNCHY");
    public static final XChaCha20Poly1305Variant NO_PREFIX =
        new XChaCha20Poly1305Variant("NO_PREFIX");

    public final String name;

    /**
     * Variants do not override equals, so two separately built variants with the same name are
     * unequal.
     */
    public XChaCha20Poly1305Variant(String name) {
      this.name = name;
    }

    @Override
    public String toString() {
      return name;
    }
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof XChaCha20Poly1305Parameters)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Objects.hashCode(null) is 0, so every instance hashes alike, in line with equals.
    return Objects.hashCode(null);
  }

  @Override
  public String toString() {
    return "XChaCha20Poly1305 Parameters (variant: "
        + (Object) null
        + ")";
  }
}
