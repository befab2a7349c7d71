/*
 * Creates rule-based break iterators for a locale and a kind, where kind indexes RULE_TYPES from 0
 * (grapheme) to 4 (title). createBreakIterator looks up the rule file name under the locale's
 * boundaries resource, opens that file as a data stream and reads the iterator from it.
 * getBreakInstance builds an iterator directly while the shared registry holds exactly as many
 * factories as it had when built. Otherwise it asks the registry for an iterator.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.MissingResourceException;

public final class BreakIteratorProvider extends BreakIteratorBase.ServiceShim {
    public static final BreakIteratorCache cache;
    /**
     * Indexed by kind; a kind outside 0 to 4 throws inside the try and surfaces as a
     * MissingResourceException.
     */
    public static final String[] RULE_TYPES = {"grapheme", "word", "line", "sentence", "title"};

    public static final class BreakIteratorCache extends ServiceRegistry {
        public BreakIteratorCache() {
            super("BreakIterator");
            register(new BreakIteratorFactory());
            // Records the factory count right after the built-in registration, so any later
            // registration can be detected.
            this.expectedSize = this.factories.size();
        }
    }

    static {
        BreakIteratorCache breakIteratorCache = new BreakIteratorCache();
        cache = breakIteratorCache;
    }

    public static RuleBreakIterator createBreakIterator(ULocale locale, int kind) {
        ResourceBundle bundle = (ResourceBundle) ResourceLoader.load(locale, "com/ibm/icu/impl/data/icudt53b/brkitr");
        InputStream stream;
        try {
            String ruleFile = bundle.lookupString("boundaries/" + RULE_TYPES[kind]);
            String path = "data/icudt53b/brkitr/" + ruleFile;
            stream = DataStreams.open(path, false);
        } catch (Exception e2) {
            throw new MissingResourceException(e2.toString(), "", "");
        }
        RuleBreakIterator iterator;
        try {
            iterator = RuleBreakIterator.fromStream(stream);
        } catch (IOException e) {
            // A read failure is turned into an unchecked IllegalStateException.
            throw new IllegalStateException("failure '" + e + "'");
        }
        ULocale validLocale = ULocale.forLocale(bundle.getLocale());
        if ((validLocale == null) != (validLocale == null)) {
            throw new IllegalArgumentException();
        }
        // The built iterator remembers which kind of boundary it was made for.
        iterator.ruleType = kind;
        return iterator;
    }

    @Override
    public final BreakIteratorBase getBreakInstance(ULocale locale, int kind) {
        if (cache.factories.size() == cache.expectedSize) {
            return createBreakIterator(locale, kind);
        }
        // A one-element array that the registry fills with the locale it actually matched.
        ULocale[] actualLocale = new ULocale[1];
        BreakIteratorBase breakIteratorBase = (BreakIteratorBase) cache.lookup(locale, kind, actualLocale);
        ULocale uLocale = actualLocale[0];
        if ((uLocale == null) != (uLocale == null)) {
            throw new IllegalArgumentException();
        }
        return breakIteratorBase;
    }
}
