/*
 * Supplies NumberFormatter instances from one shared static registry, whose built-in factory is
 * NumberFormatCreator. Each request gets a clone that carries the locale the registry matched.
 */
package unnamed;

import java.util.MissingResourceException;

public class NumberFormatProvider extends NumberFormatter.Provider {
    public static final FactoryRegistry registry = new FactoryRegistry();

    @Override
    public final NumberFormatter getInstance(Request2 request2) {
        // A one-element array works as an out-parameter; the registry writes the locale it
        // actually matched into it.
        Request2[] request2Arr = new Request2[1];
        NumberFormatter format = (NumberFormatter) registry.get(request2, 0, request2Arr);
        if (format != null) {
            // Cloning keeps the registry's instance unchanged; the caller's copy gets the matched
            // locale as both of its locales.
            NumberFormatter copy = (NumberFormatter) format.clone();
            Request2 ulocale2 = request2Arr[0];
            copy.setLocale(ulocale2, ulocale2);
            return copy;
        }
        // A null result from the registry means no factory could serve the request.
        throw new MissingResourceException("Unable to construct NumberFormat", "", "");
    }

    public static final class FactoryRegistry extends ServiceRegistry {
        public FactoryRegistry() {
            super("NumberFormat");
            registerFactory(new NumberFormatCreator());
            // The count is taken right after the built-in factory is registered, so it covers only
            // the factories present at construction.
            defaultFactoryCount = factories.size();
        }
    }
}
