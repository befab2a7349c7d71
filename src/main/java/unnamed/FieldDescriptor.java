/*
 * Describes a field by a name plus a map of extra properties keyed by class, with value equality
 * on both parts. Instances from of() carry an empty property map.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
  public final String name;
  public final Map<Class<?>, Object> properties;

  public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
    this.name = name;
    this.properties = properties;
  }

  /** Returns a field descriptor for the specified field name. */
  @NonNull
  public static FieldDescriptor of(@NonNull String name) {
    return new FieldDescriptor(name, Collections.emptyMap());
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FieldDescriptor)) {
      return false;
    }
    FieldDescriptor that = (FieldDescriptor) o;
    return name.equals(that.name) && properties.equals(that.properties);
  }

  @Override
  public int hashCode() {
    // Consistent with equals because it mixes the same two parts. A null name would throw here and
    // in equals.
    return (31 * name.hashCode()) + properties.hashCode();
  }

  @NonNull
  @Override
  public String toString() {
    // Prints only the property values and not their class keys, so two descriptors that differ
    // only in keys print alike.
    return "FieldDescriptor{"
        + "name=" + name + ", properties=" + properties.values()
        + "}";
  }
}
