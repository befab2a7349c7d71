/*
 * Chooses a reflection factory at class load: the Kotlin full-reflection implementation when it
 * can be loaded and cast, otherwise a basic fallback.
 */
package unnamed;

public final class ReflectionHolder {

    public static final ReflectionToString reflectionFactory;
    public static final Filterable2[] emptyKClassArray = new Filterable2[0];

    static {
        ReflectionToString localForCast;
        try {
            Object instance = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
            localForCast = (ReflectionToString) instance;
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException localException) {
            // A missing class, failed instantiation or failed cast yields null, which selects the
            // fallback below.
            localForCast = null;
        }
        if (localForCast == null) {
            localForCast = new ReflectionToString();
        }
        reflectionFactory = localForCast;
    }

    /**
     * A new ClassReference is created on each call; nothing is cached.
     */
    public static ClassReference getOrCreateKotlinClass(Class jClass) {
        return new ClassReference(jClass);
    }

}
