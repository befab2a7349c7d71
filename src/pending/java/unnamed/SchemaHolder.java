package unnamed;

public final class SchemaHolder {
    public static final InstanceSchema fullSchema;
    public static final LiteInstanceSchema liteSchema;

    static {
        InstanceSchema schema = null;
        // Stays null when the full protobuf runtime class cannot be loaded
        try {
            schema = (InstanceSchema) Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
        }
        fullSchema = schema;
        liteSchema = new LiteInstanceSchema();
    }
}
