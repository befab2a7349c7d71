/*
 * Computes a value once, on first access, guarded by double-checked locking. The value field holds
 * a sentinel until the initializer has run. Readers first check it without a lock, and only on a
 * miss synchronize on this instance and check again before calling the initializer. Serialization
 * stores only the computed value, so the initializer runs first if it has not yet.
 */
package unnamed;

import java.io.Serializable;

public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
    /**
     * volatile, so a thread that reads a value other than the sentinel without the lock also sees
     * that value fully built.
     */
    public volatile Object value;
    public Function0<? extends T> initializer;
    public final Object lock;

    public SynchronizedLazy(Function0 function0) {
        KotlinIntrinsics.checkNotNullParameter(function0, "initializer");
        this.initializer = function0;
        this.value = NativeAdLoader.UNINITIALIZED_VALUE;
        // The lock is the instance itself, so outside code that synchronizes on this object
        // contends with initialization.
        this.lock = this;
    }

    @Override // unnamed.Lazy
    public final T getValue() {
        Object value = this.value;
        NativeAdLoader nativeAdLoader = NativeAdLoader.UNINITIALIZED_VALUE;
        // Fast path with no lock once the value is set.
        if (value != nativeAdLoader) {
            return (T) value;
        }
        synchronized (this.lock) {
            value = this.value;
            // Checked again under the lock, so when threads race only one of them calls the
            // initializer.
            if (value == nativeAdLoader) {
                Function0<? extends T> function0 = this.initializer;
                KotlinIntrinsics.checkNotNull(function0);
                value = function0.invoke();
                this.value = value;
                // The initializer is dropped after its single use, so whatever it captured can be
                // garbage-collected.
                this.initializer = null;
            }
        }
        return (T) value;
    }

    @Override
    public final String toString() {
        // Reports the value only when it is already computed and never triggers initialization.
        return (this.value != NativeAdLoader.UNINITIALIZED_VALUE ? 1 : 0) != 0 ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    private final Object writeReplace() {
        // Forces initialization, then serializes only the value.
        return new SerializedLazy(getValue());
    }
}
