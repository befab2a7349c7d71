/*
 * Caches the first value that a wrapped supplier produces. get reads a volatile field without
 * locking, then checks again under the object's lock before calling the supplier once, storing the
 * result and dropping the supplier. wrapProvider and asLazy avoid double wrapping by returning the
 * argument as it is when it already has the needed type. The UNINITIALIZED marker stands for the
 * empty state, so a cached null still counts as set.
 */
package unnamed;

import java.util.Objects;

public final class DoubleCheckProvider2 implements ContextSupplier, ExtractorHandler {

    public static final Object UNINITIALIZED = new Object();

    public volatile Object instance;
    public volatile ContextSupplier provider;

    public static ContextSupplier wrapProvider(ContextSupplier provider) {
        if (provider instanceof DoubleCheckProvider2) {
            return provider;
        }
        return new DoubleCheckProvider2(provider);
    }

    public static ExtractorHandler asLazy(ContextSupplier provider) {
        if (provider instanceof ExtractorHandler) {
            return (ExtractorHandler) provider;
        } else {
            // requireNonNull makes a null argument fail here rather than later, inside get.
            return new DoubleCheckProvider2((ContextSupplier) Objects.requireNonNull(provider));
        }
    }

    public DoubleCheckProvider2(ContextSupplier contextSupplier) {
        this.instance = UNINITIALIZED;
        this.provider = contextSupplier;
    }

    // double-checked lazy initialisation; the provider is released once the value is cached
    @Override
    public Object get() {
        // Fast path: once a value is cached, reads need no lock.
        Object obj = this.instance;
        if (obj == UNINITIALIZED) {
            synchronized (this) {
                obj = this.instance;
                if (obj == UNINITIALIZED) {
                    obj = this.provider.get();
                    // A recursive get on this thread, made during the supplier call, may already
                    // have stored a value. A different result from the outer call is then
                    // rejected.
                    Object current = this.instance;
                    if (current != UNINITIALIZED && current != obj) {
                        String currentString = String.valueOf(current);
                        String objString = String.valueOf(obj);
                        throw new IllegalStateException(new StringBuilder(currentString.length() + 118 + objString.length()).append("Scoped provider was invoked recursively returning different results: ").append(currentString).append(" & ").append(objString).append(". This is likely due to a circular dependency.").toString());
                    }
                    this.instance = obj;
                    // instance is written before the supplier is cleared, so later calls take the
                    // cached path and never reach the null supplier.
                    this.provider = null;
                }
            }
        }
        return obj;
    }
}
