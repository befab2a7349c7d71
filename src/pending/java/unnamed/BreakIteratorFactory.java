/*
 * A registry factory that builds a break iterator for a locale and kind by handing both to
 * BreakIteratorProvider.
 */
package unnamed;

public final class BreakIteratorFactory extends ServiceRegistry.RegistryFactory {
    @Override
    public final Object create(ULocale locale, int kind) {
        return BreakIteratorProvider.createBreakIterator(locale, kind);
    }
}
