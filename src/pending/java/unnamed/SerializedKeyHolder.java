package unnamed;

import java.io.ObjectStreamException;
import java.io.Serializable;

/**
 * Serialized form that is parsed back into a key when deserialized.
 */
public final class SerializedKeyHolder implements Serializable {
  public final String serializedValue;

  public SerializedKeyHolder(String serializedValue) {
    this.serializedValue = serializedValue;
  }

  /**
   * A fixed serialVersionUID keeps earlier streams readable after the class changes.
   */
  private static final long serialVersionUID = 42L;

  /**
   * Java serialization calls this after reading, and the parsed Key replaces this holder in the
   * result.
   */
  private Object readResolve() throws ObjectStreamException {
    Key key = null;
    try {
      key = Key.parse(serializedValue);
    } catch (Exception e) {
      // A value that can't be parsed resolves to null instead of failing.
      return null;
    }
    return key;
  }
}
