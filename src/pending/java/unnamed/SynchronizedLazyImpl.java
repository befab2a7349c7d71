/*
 * Computes a value once, on the first getValue, and caches it, publishing it with a
 * compare-and-set on the volatile field d rather than a lock. Several threads may run the
 * initializer at the same moment. Only the first successful compare-and-set stores its result, and
 * each of those callers then returns that stored value.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SynchronizedLazyImpl<T> implements Lazy<T>, Serializable {
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SynchronizedLazyImpl.class, Object.class, "d");
    /**
     * Cleared once a value is stored, so the initializer is no longer referenced. A null here
     * tells getValue to read d directly.
     */
    public volatile Supplier2<? extends T> initializer;
    // the value, or AppInfo.UNINITIALIZED; VALUE_UPDATER finds this field by its name
    public volatile Object d;

    public SynchronizedLazyImpl(Supplier2<? extends T> initializer) {
        this.initializer = initializer;
        this.d = AppInfo.UNINITIALIZED;
    }

    @Override
    public final T getValue() {
        Object current = this.d;
        AppInfo uninitialized = AppInfo.UNINITIALIZED;
        // Fast path: any value other than the sentinel is returned without running the
        // initializer.
        if (current != uninitialized) { return (T) current; }
        Supplier2<? extends T> initializer = this.initializer;
        if (initializer != null) {
            T newValue = initializer.invoke();
            AtomicReferenceFieldUpdater updater = VALUE_UPDATER;
            while (true) {
                // The loop retries only while d still holds the sentinel. Once another thread has
                // stored a value, this caller's result is dropped.
                if (updater.compareAndSet(this, uninitialized, newValue)) {
                    this.initializer = null;
                    return newValue;
                }
                if (updater.get(this) != uninitialized) {
                    break;
                }
            }
        }
        return (T) this.d;
    }

    @Override
    public final String toString() { return (this.d != AppInfo.UNINITIALIZED ? 1 : null) != null ? String.valueOf(getValue()) : "Lazy value not initialized yet."; }

    /**
     * Serialization writes a SerializedLazy holding the computed value, forcing initialization if
     * needed.
     */
    private final Object writeReplace() { return new SerializedLazy<>(getValue()); }
}
