package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Looks up a plugin instance in the registry, trying the preferred type first, then the alternate type,
 * and finally the default factory. If the lookup fails, returns a proxy that throws on every call.
 */
public final class PluginLocator {
    public final DefaultFactory fallback;
    public final MockMakerSettings registry;

    public PluginLocator(DefaultFactory fallback, MockMakerSettings registry) {
        this.fallback = fallback;
        this.registry = registry;
    }

    public PluginLocator(Enableable plugins) {
        this(new DefaultFactory(), new MockMakerSettings(plugins, null, new DefaultFactory()));
    }

	/**
	 * Lookup order is preferred type, then alternate type, then the default factory; the first
	 * non-null result wins. A null alternateType skips step 2.
	 */
	public final <PreferredType, AlternateType> Object resolve(final Class<PreferredType> preferredType, final Class<AlternateType> alternateType) {
        try {
            // 1. Get it from registry
            Object it = registry.load(preferredType);
            if (it != null) {
                return it;
            }

            // 2. Get the alternate value from registry
            if (alternateType != null) {
                it = registry.load(alternateType);
                if (it != null) {
                    return it;
                }
            }

            // 3. Fall back to the default factory.
            return fallback.create(preferredType);
        } catch (final Throwable error) {
            // Proxy only accepts interfaces, so preferredType must be an interface, or this call
            // throws IllegalArgumentException.
            return Proxy.newProxyInstance(
                    preferredType.getClassLoader(),
                    new Class<?>[]{preferredType},
                    new FailingHandler(preferredType, alternateType, error)
            );
        }
	}

	static final class FailingHandler implements InvocationHandler {
		private final Class preferredType;
		private final Class alternateType;
		private final Throwable error;

		FailingHandler(Class preferredType, Class alternateType, Throwable error) {
			this.preferredType = preferredType;
			this.alternateType = alternateType;
			this.error = error;
		}

		/**
		 * Every call throws, including toString, equals and hashCode, since the proxy routes them
		 * all to this handler.
		 */
		@Override
		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
			throw new IllegalStateException(
					"Could not initialize plugin: " + preferredType + " (alternate: " + alternateType + ")", error
			);
		}
	}
}
