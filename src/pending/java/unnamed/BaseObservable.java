/*
 * Base for observable sources: accept checks the observer and runs the subclass's subscribeActual,
 * passing NullPointerExceptions through unchanged. Any other failure is checked by throwIfFatal,
 * reported, then rethrown inside a NullPointerException that carries it as the cause. collect
 * subscribes a fresh CallbackObserver and returns it; observeOn wraps this source together with a
 * scheduler.
 */
package unnamed;

import java.util.Objects;

public abstract class BaseObservable implements ActionCallback2 {
    public abstract void subscribeActual(ResultCallback observer);

    @Override
    public final void accept(ResultCallback observer) {
        Objects.requireNonNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException npe) {
            throw npe;
        } catch (Throwable ex) {
            ErrorUtils.throwIfFatal(ex);
            RxErrorHandler.reportError(ex);
            NullPointerException new_ex = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            new_ex.initCause(ex);
            throw new_ex;
        }
    }

    public final CallbackObserver collect() {
        CallbackObserver child = new CallbackObserver();
        accept(child);
        return child;
    }

    public final DisposingObservable observeOn(SchedulerSource scheduler) {
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new DisposingObservable(this, scheduler);
    }
}
