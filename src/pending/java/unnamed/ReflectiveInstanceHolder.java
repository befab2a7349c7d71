/*
 * Creates one ExtractorProvider when the class loads by reflectively calling ValueExtractor's
 * no-argument constructor.
 */
package unnamed;

public final class ReflectiveInstanceHolder {
    public static final ExtractorProvider INSTANCE;

    static {
        try {
            INSTANCE = ValueExtractor.class.asSubclass(ExtractorProvider.class).getDeclaredConstructor().newInstance();
        }
        catch (Exception exception) {
            // Any failure, including a class that is not a subclass, becomes a RuntimeException
            // and fails class initialization.
            throw new RuntimeException(exception);
        }
    }
}
