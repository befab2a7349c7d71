package unnamed;

/**
 * Looks up the shaded protobuf ExtensionRegistry class by reflection, falling back to null if it
 * can't be found.
 */
public final class ShadedProtobufLoader {
  public static final Class<?> extensionRegistryClass;

  static {
    // A local is used because the static final field must be assigned exactly once, after the try.
    Class<?> extension_registry_class = null;
    try {
      extension_registry_class = Class.forName(
          "com.google.crypto.tink.shaded.protobuf.ExtensionRegistry");
    } catch (ClassNotFoundException e) {
    }
    // This is null when the class is not on the classpath, so users of the field must handle null.
    extensionRegistryClass = extension_registry_class;
  }
}
