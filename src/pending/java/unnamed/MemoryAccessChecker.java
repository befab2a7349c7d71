/*
 * Probe run once at class initialization: it looks up libcore.io.Memory by reflection and checks
 * whether ProbedClass can be resolved. isLibcoreMemoryAvailable is true only when the first class
 * was found and the second was not.
 */
package unnamed;

public final class MemoryAccessChecker {
    public static final Class<?> MEMORY_CLASS;
    public static final boolean HAS_PROBED_CLASS;

    static {
        Class<?> cls = null;
        Class<?> cls1 = null;
        try {
            // Any lookup failure leaves the reference null instead of breaking class
            // initialization.
            cls = Class.forName("libcore.io.Memory");
        } catch (Throwable e) {
        }
        MEMORY_CLASS = cls;
        try {
            // If ProbedClass cannot be loaded at runtime, the error is caught and cls1 stays null.
            cls1 = ProbedClass.class;
        } catch (Throwable e) {
        }
        HAS_PROBED_CLASS = (cls1 != null);
    }

    // libcore memory access is used only when the probed class is absent
    public static boolean isLibcoreMemoryAvailable() {
        return MEMORY_CLASS != null && HAS_PROBED_CLASS == false;
    }
}
