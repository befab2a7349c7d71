/*
 * Caches the first result of a wrapped TaskHolder and returns it on every later get, so the
 * provider is called at most once.
 */
package unnamed;

public final class LazySingleton<T> implements TaskHolder<T> {
    /**
     * A dedicated sentinel marks the empty state, so a null result is cached too and never leads
     * to a second provider call.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile TaskHolder<T> provider;
    public volatile Object value = UNINITIALIZED;

    public LazySingleton(TaskHolder<T> provider) {
        this.provider = provider;
    }

    @Override
    public final T get() {
        T t = (T) value;
        Object obj = UNINITIALIZED;
        // double-checked initialization; the provider is released once the value exists
        if (t == obj) {
            synchronized (this) {
                t = (T) value;
                if (t == obj) {
                    t = (T) provider.get();
                    value = t;
                    provider = null;
                }
            }
        }
        return t;
    }
}
