/*
 * Supplies map-field schemas for the two protobuf runtimes. The full-runtime schema is loaded once
 * by reflection and is null when MapFieldSchemaFull cannot be found or constructed. The lite
 * schema is built directly.
 */
package unnamed;

/** Helper class to get schemas for map fields. */
public final class MapFieldSchemas {

  public static final com.google.protobuf.s fullMapSchema = loadSchemaForFullRuntime();
  public static final com.google.protobuf.t liteMapSchema = new com.google.protobuf.t();

  private static com.google.protobuf.s loadSchemaForFullRuntime() {
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.MapFieldSchemaFull");
      return (com.google.protobuf.s) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
