/*
 * Gives Map.Entry implementations equality, hashing and text built only from getKey and getValue,
 * so subclasses supply just the accessors.
 */
package unnamed;

import java.util.Map;

public abstract class AbstractMapEntry<K, V> implements Map.Entry<K, V> {
  @Override
  public boolean equals(Object object) {
    if (object instanceof Map.Entry) {
      Map.Entry<?, ?> that = (Map.Entry<?, ?>) object;
      return CharClassifier.equal(this.getKey(), that.getKey())
          && CharClassifier.equal(this.getValue(), that.getValue());
    }
    return false;
  }

  @Override
  public int hashCode() {
    K k = getKey();
    V v = getValue();
    // Key hash XOR value hash, with null counting as 0, as the Map.Entry contract requires, so
    // equal entries from any implementation hash alike.
    return ((k == null) ? 0 : k.hashCode()) ^ ((v == null) ? 0 : v.hashCode());
  }

  /** Returns a string representation of the form {@code {key}={value}}. */
  @Override
  public final String toString() {
    return getKey() + "=" + getValue();
  }
}
