/*
 * Extractor that casts the source to ValueFactory and returns create() as T without a checked
 * cast.
 */
package unnamed;

public class ValueExtractor implements Extractor {
    public ValueExtractor() {
        new ExtractorState();
    }

    @Override
    public final <T> T extract(Object source) {
        return (T) ((ValueFactory)source).create();
    }
}
