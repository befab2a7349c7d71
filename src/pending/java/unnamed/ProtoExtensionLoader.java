/*
 * Holds two static objects from Tink's shaded protobuf: a new k created when the class loads, and
 * a j built reflectively from ExtensionSchemaFull. The reflective load lets this class still load
 * when that schema class is absent.
 */
package unnamed;

public final class ProtoExtensionLoader {
    public static final com.google.crypto.tink.shaded.protobuf.k REGISTRY = new com.google.crypto.tink.shaded.protobuf.k();
    public static final com.google.crypto.tink.shaded.protobuf.j<?> FULL_SCHEMA = loadSchemaIfPresent();

    // Null when the full extension schema class cannot be loaded
    private static com.google.crypto.tink.shaded.protobuf.j<?> loadSchemaIfPresent() {
        try {
            return (com.google.crypto.tink.shaded.protobuf.j) Class.forName("com.google.crypto.tink.shaded.protobuf.ExtensionSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }
}
