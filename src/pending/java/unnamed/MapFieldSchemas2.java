/*
 * Holds two map schemas created once at class load: a full-runtime schema built by reflection from
 * the shaded protobuf MapFieldSchemaFull class, and a LiteMapSchema.
 */
package unnamed;

public final class MapFieldSchemas2 {

    public static final MapSchema fullSchema;
    public static final LiteMapSchema liteSchema;

    static {
        fullSchema = loadSchemaForFullRuntime();
        liteSchema = new LiteMapSchema();
    }

    private static MapSchema loadSchemaForFullRuntime() {
        try {
            Class<?> clazz =
                    Class.forName("com.google.crypto.tink.shaded.protobuf.MapFieldSchemaFull");
            return (MapSchema) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // If that class is absent or cannot be built, fullSchema ends up null and class
            // loading still succeeds.
            return null;
        }
    }
}
