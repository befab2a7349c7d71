/*
 * Computes a value from a supplier on first request, caches it and releases the supplier
 * afterwards.
 */
package unnamed;

import java.io.Serializable;

public final class LazyValue<T> implements Lazy<T>, Serializable {
    public Supplier2<? extends T> initializer;
    public Object value;

    public LazyValue(Supplier2<? extends T> initializer) {
        Intrinsics.f(initializer, "initializer");
        this.initializer = initializer;
        this.value = AppInfo.UNINITIALIZED;
    }

    private final Object writeReplace() {
        // Serializing forces the value and writes a SerializedLazy holding it instead of the
        // supplier.
        return new SerializedLazy(getValue());
    }

    @Override // unnamed.Lazy
    public final T getValue() {
        // The UNINITIALIZED sentinel marks a missing value, so a null result is cached and never
        // recomputed.
        if (this.value == AppInfo.UNINITIALIZED) {
            Supplier2<? extends T> supplier = this.initializer;
            Intrinsics.c(supplier);
            this.value = supplier.invoke();
            this.initializer = null;
        }
        return (T) this.value;
    }

    @Override
    public final String toString() {
        // Does not trigger computation when the value is still missing.
        return this.value != AppInfo.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
