/*
 * Returns the static RequestFactoryModule.requestFactory on each get and throws
 * NullPointerException while it is unset. InstanceHolder creates its single instance when that
 * holder is first used.
 */
package unnamed;

public final class ProvidedInstanceFactory implements Getter {
    @Override
    public final Object get() {
        RequestFactory factory = RequestFactoryModule.requestFactory;
        if (factory == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return factory;
    }

    public static final class InstanceHolder {
        public static final ProvidedInstanceFactory instance = new ProvidedInstanceFactory();
    }

}
