/*
 * Continuation whose cancel check always counts a ChildCancelledException as handled; any other
 * cause is handled only if cancelImpl reports so.
 */
package unnamed;

import kotlinx.coroutines.flow.internal.ChildCancelledException;

public final class ChildCancelAwareCancellable<T> extends ResumeContinuation<T> {
    public ChildCancelAwareCancellable(Continuation2 continuation2, CoroutineContext coroutineContext) {
        super(continuation2, coroutineContext);
    }

    @Override
    public final boolean shouldHandleCancel(Throwable th) {
        if (th instanceof ChildCancelledException) {
            return true;
        }
        return cancelImpl(th);
    }
}
