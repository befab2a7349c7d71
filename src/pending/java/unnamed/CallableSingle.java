/*
 * Single that calls its callable when subscribed and signals the one value or error. A task is
 * handed to onSubscribe first so the observer can dispose it, and disposal is checked before and
 * after the call.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class CallableSingle<T> extends BaseSingle<T> {
    public final Callable<? extends T> callable;

    public CallableSingle(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> singleObserver) {
        Cancellable<Runnable> scheduledTask = new ScheduledTask2(ObserverHolder.EMPTY_RUNNABLE);
        singleObserver.onSubscribe(scheduledTask);
        if (scheduledTask.isDisposed()) {
            return;
        }
        T call;
        try {
            call = this.callable.call();
            // A null result is turned into an error.
            Objects.requireNonNull(call, "The callable returned a null value");
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            if (!scheduledTask.isDisposed()) {
                singleObserver.onError(th);
            } else {
                // An error that arrives after disposal goes to RxErrorHandler instead of the
                // observer.
                RxErrorHandler.reportError(th);
            }
            return;
        }
        if (scheduledTask.isDisposed()) {
            return;
        }
        singleObserver.onSuccess(call);
    }
}
