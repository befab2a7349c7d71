/*
 * Single-assignment, thread-safe task. The result, the exception and the completion flag are read
 * and written only under one lock. setResult completes the task once and then notifies the
 * listener list with the task itself, outside the lock. getResult returns the stored value, or
 * wraps a stored exception in RuntimeExecutionException. notifyIfComplete re-sends the
 * notification only for a task that has finished.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.google.android.play.core.tasks.RuntimeExecutionException;

public final class CompletableTask<ResultT> {
    /**
     * Single monitor guarding result, exception and complete; every read and write of those fields
     * happens inside it.
     */
    public final Object lock;
    public final CallbackList listeners;
    @GuardedBy("lock")
    public Object result;
    @GuardedBy("lock")
    public Exception exception;
    @GuardedBy("lock")
    public boolean complete;

    public CompletableTask() {
        this.lock = new Object();
        this.listeners = new CallbackList();
    }

    /**
     * Does nothing for a pending task; for a finished one, listeners are notified again.
     */
    public final void notifyIfComplete() {
        synchronized (this.lock) {
            boolean done;
            if (this.complete) {
                done = true;
            } else {
                done = false;
            }

            if (!done) {
                return;
            }
        }

        // Listeners are called after the lock is released.
        this.listeners.notifyListeners(this);
    }

    @Nullable
    public final Exception getException() {
        synchronized (this.lock) {
            return this.exception;
        }
    }

    /**
     * Throws IllegalStateException before completion. After completion, a stored exception is
     * rethrown wrapped in RuntimeExecutionException; otherwise the result is returned through an
     * unchecked cast, so a null result comes back as null.
     */
    public final ResultT getResult() {
        synchronized(this.lock) {
            boolean done;
            if (this.complete) {
                done = true;
            } else {
                done = false;
            }

            if (done) {
                Exception failure = this.exception;
                if (failure != null) {
                    throw new RuntimeExecutionException(failure);
                } else {
                    return (ResultT)this.result;
                }
            } else {
                throw new IllegalStateException("Task is not yet complete");
            }
        }
    }

    /**
     * True only when complete with no stored exception; a finished task holding an exception gives
     * false.
     */
    public final boolean isComplete() {
        synchronized (this.lock) {
            boolean successful;
            if (this.complete && this.exception == null) {
                successful = true;
            } else {
                successful = false;
            }

            return successful;
        }
    }

    public final void setResult(ResultT result) {
        synchronized(this.lock) {
            // complete ^ true is the negation of complete. A second call throws
            // IllegalStateException and leaves the first result in place.
            boolean notDone = this.complete ^ true;
            if (notDone) {
                this.complete = true;
                this.result = result;
            } else {
                throw new IllegalStateException("Task is already complete");
            }
        }

        // Reached only by the call that completed the task.
        this.listeners.notifyListeners(this);
    }

}
