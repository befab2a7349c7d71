/*
 * Scheduler task that resumes a coroutine's continuation on the thread running it. run installs
 * the continuation's thread context, takes the pending state, and resumes with a failure, a
 * cancellation or the plain value, then restores the context. The task context is reset after
 * every run. A throwable from resuming and one from the reset are combined and reported as an
 * internal error rather than thrown. Subclasses supply the state and the delegate, which run casts
 * to ThreadLocalDispatchedContinuation.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class CoroutineDispatchTask<T>
extends SchedulerTask {

    // Modes 1 and 2 check the job for cancellation before resuming.
    public int resumeMode;

    public CoroutineDispatchTask(int resumeMode) {
        this.resumeMode = resumeMode;
    }

    public abstract Continuation2<T> getDelegate();

    /**
     * Only a CompletedExceptionally state gives a cause, and any other state, null included, gives
     * null.
     */
    public Throwable getExceptionFromState(Object state) {
        CompletedExceptionally completedExceptionally = state instanceof CompletedExceptionally ? (CompletedExceptionally)state : null;
        if (completedExceptionally != null) {
            return completedExceptionally.cause;
        }
        return null;
    }

    /**
     * By default the state is returned unchanged as the resume value.
     */
    public <T> T unboxState(Object state) {
        return (T)state;
    }

    public void onCancellation(Object state, CancellationException cause) {
    }

    public abstract Object takeState();

    @Override
    public final void run() {
        Resettable resettable = this.taskContext;
        try {
            ThreadLocalDispatchedContinuation threadLocalDispatchedContinuation = (ThreadLocalDispatchedContinuation)this.getDelegate();
            Continuation2 continuation2 = threadLocalDispatchedContinuation.continuation;
            Object countOrElement = threadLocalDispatchedContinuation.countOrElement;
            CoroutineContext context = continuation2.getContext();
            // Installs the context's thread-local elements before resuming, keeping the previous
            // value so the finally block can put it back.
            Object oldValue = ThreadContextKt.updateThreadContext(context, countOrElement);
            UndispatchedCoroutine undispatchedCoroutine;
            // Only when elements were installed can an undispatched coroutine in the completion
            // chain take part in restoring them.
            if (oldValue != ThreadContextKt.NO_THREAD_ELEMENTS) {
                undispatchedCoroutine = UndispatchedCoroutineKt.updateUndispatchedCompletion(continuation2, context, oldValue);
            } else {
                undispatchedCoroutine = null;
            }
            try {
                CoroutineContext coroutineContext = continuation2.getContext();
                Object state = this.takeState();
                Throwable exception = this.getExceptionFromState(state);
                Job1 job1;
                // The job is consulted only for a normal state in modes 1 and 2, so an exceptional
                // state resumes with its own cause even if the job is no longer active.
                if (exception == null) {
                    int n = this.resumeMode;
                    if (n == 1 || n == 2) {
                        job1 = coroutineContext.get(Job1.Key.INSTANCE);
                    } else {
                        job1 = null;
                    }
                } else {
                    job1 = null;
                }
                // An inactive job wins over the value: onCancellation sees the state, then the
                // continuation resumes with the job's cancellation exception.
                if (job1 != null && !job1.isActive()) {
                    CancellationException cause = job1.getCancellationException();
                    this.onCancellation(state, cause);
                    continuation2.resumeWith(ResultKt.createFailure(cause));
                } else if (exception != null) {
                    continuation2.resumeWith(ResultKt.createFailure(exception));
                } else {
                    continuation2.resumeWith(this.unboxState(state));
                }
                UnitResult unit = UnitResult.INSTANCE;
            }
            finally {
                // Restores the previous context unless an undispatched coroutine holds it and
                // clearThreadContext returns false.
                if (undispatchedCoroutine == null || undispatchedCoroutine.clearThreadContext()) {
                    ThreadContextKt.restoreThreadContext(context, oldValue);
                }
            }
        }
        catch (Throwable throwable) {
            Object object;
            try {
                // The task context is also reset on the failure path, and a reset failure is
                // captured as a Result so that both throwables reach handleFatalException.
                resettable.reset();
                object = UnitResult.INSTANCE;
            }
            catch (Throwable throwable2) {
                object = ResultKt.createFailure(throwable2);
            }
            this.handleFatalException(throwable, Result.exceptionOrNull(object));
            return;
        }
        Object object;
        try {
            resettable.reset();
            object = UnitResult.INSTANCE;
        }
        catch (Throwable throwable) {
            object = ResultKt.createFailure(throwable);
        }
        // On the normal path only a reset failure is reported; if both arguments are null,
        // handleFatalException returns at once.
        this.handleFatalException(null, Result.exceptionOrNull(object));
    }

    public final void handleFatalException(Throwable throwable, Throwable throwable2) {
        if (throwable == null && throwable2 == null) {
            return;
        }
        // When both fail, the reset failure is attached as suppressed to the resume failure, which
        // becomes the reported cause.
        if (throwable != null && throwable2 != null) {
            CoroutineUtils.addSuppressed(throwable, throwable2);
        }
        Throwable throwable3 = throwable != null ? throwable : throwable2;
        String string2 = "Fatal exception in coroutines machinery for " + this
                + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers";
        Intrinsics.checkNotNull(throwable3);
        CoroutinesInternalError error = new CoroutinesInternalError(string2, throwable3);
        // The error is handed over with the delegate's context instead of being rethrown from run.
        AnalyticsLogger.handleCoroutineException(this.getDelegate().getContext(), error);
    }
}
