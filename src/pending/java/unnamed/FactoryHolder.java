/*
 * Chooses a VectorFactory for a vector.
 */
package unnamed;

public final class FactoryHolder {
    public static final VectorFactory defaultFactory = new VectorFactory();
    public static final FallbackVectorFactory fallbackFactory = new FallbackVectorFactory();

    public static VectorFactory create(ElementVector value) {
        // A size of zero or below gets the shared default instance. Any larger size gets a new
        // factory built from the vector.
        if (value.size < 1)
            return defaultFactory;
        else return new VectorFactory(value);
    }
}
