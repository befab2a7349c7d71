package unnamed;

public final class SchemaHolder2 {

  public static final MessageSchema fullSchema;
  public static final LiteMessageSchema liteSchema;

  static {
    // The full schema is only present when the full protobuf runtime is available.
    MessageSchema schema = null;
    // Any failure to load or build the class leaves fullSchema null. liteSchema is always set.
    try {
      Class<?> clazz = Class.forName("com.google.crypto.tink.shaded.protobuf.NewInstanceSchemaFull");
      schema = (MessageSchema) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
    }
    fullSchema = schema;
    liteSchema = new LiteMessageSchema();
  }
}
