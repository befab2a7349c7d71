/*
 * Holds a shared lite extension registry and an extension schema created by reflection. The schema
 * is null when that class cannot be loaded or instantiated.
 */
package unnamed;

/**
 * <p>This class provides central access to the extension schema.
 */
public final class ProtobufExtensions {

  public static final com.google.protobuf.g LITE_EXTENSION_REGISTRY = new com.google.protobuf.g();

  public static final com.google.protobuf.f<?> EXTENSION_SCHEMA;

  static {
    com.google.protobuf.f<?> schema = null;
    try {
      // Loading the class by name means it is needed only at runtime, and any failure simply
      // leaves the schema null.
      Class<?> clazz = Class.forName("com.google.protobuf.ExtensionSchemaFull");
      schema = (com.google.protobuf.f<?>) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      // Ignore
    }
    EXTENSION_SCHEMA = schema;
  }
}
