/*
 * Class loading sets DEFAULT_VALUE to 0 and calls the implementation loader once, keeping neither
 * the result nor any error.
 */
package unnamed;

public abstract class ClassLoaderProbe {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        try {
            ClassLoaderProbe impl = (ClassLoaderProbe) ImplementationLoader.load();
        } catch (Throwable t) {
            // a failed lookup is ignored
        }
    }
}
