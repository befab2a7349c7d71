/*
 * Completes a future at most once, with a failure or by mirroring another future, using
 * compare-and-set on the shared value so only the first completion wins.
 */
package unnamed;

public final class SettableFuture2<V> extends ResolvableFutureBase.DirectFuture<V> {
    public final boolean setException(Throwable throwable) {
        ResolvableFutureBase.FailureValue failure = new ResolvableFutureBase.FailureValue(throwable);
        boolean z;
        // Succeeds only while the value is null; later calls return false and keep the earlier
        // result.
        if (ResolvableFutureBase.HELPER.compareAndSetValue(this, null, failure)) {
            ResolvableFutureBase.complete(this);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    public final boolean setFuture(CallbackFuture<? extends V> settableFuture) {
        // Calling getClass throws NullPointerException for a null input before any state changes.
        settableFuture.getClass();
        Object obj = this.value;
        if (obj == null) {
            if (settableFuture.isDone()) {
                Object futureValue = ResolvableFutureBase.getFutureValue(settableFuture);
                if (!ResolvableFutureBase.HELPER.compareAndSetValue(this, null, futureValue)) {
                    return false;
                }
                ResolvableFutureBase.complete(this);
                return true;
            }
            ResolvableFutureBase.FutureSetter setter = new ResolvableFutureBase.FutureSetter<>(this, settableFuture);
            // Installing the setter as a pending value makes other completion attempts fail until
            // the input finishes.
            if (ResolvableFutureBase.HELPER.compareAndSetValue(this, null, setter)) {
                try {
                    settableFuture.addListener(setter, ImmediateExecutor.INSTANCE);
                } catch (Throwable error) {
                    ResolvableFutureBase.FailureValue failure;
                    try {
                        failure = new ResolvableFutureBase.FailureValue(error);
                    } catch (Throwable unused) {
                        failure = ResolvableFutureBase.FailureValue.FALLBACK;
                    }
                    // Replaces the setter only if nothing else did meanwhile; true is still
                    // returned because this call claimed the future.
                    ResolvableFutureBase.HELPER.compareAndSetValue(this, setter, failure);
                }
                return true;
            }
            obj = this.value;
        }
        // If this future was cancelled first, the cancellation passes to the input with the same
        // interrupt flag.
        if (obj instanceof ResolvableFutureBase.CancelledValue) {
            settableFuture.cancel(((ResolvableFutureBase.CancelledValue) obj).interrupted);
        }
        return false;
    }
}
