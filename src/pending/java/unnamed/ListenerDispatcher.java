/*
 * Forwards a task to its completion listener on a given executor. The null check on the listener
 * is made under the lock. The executor call happens after the lock is released, so the runner
 * never starts while the lock is held.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

public final class ListenerDispatcher implements ResultListener {
    public final Object lock = new Object();

    public final Executor executor;

    @GuardedBy("lock")
    @Nullable
    public final OnCompleteListener listener;

    public ListenerDispatcher(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override // unnamed.ResultListener
    public final void dispatchResult(CompletableTask task) {
        // Only a task whose isComplete returns false is handed on; for any other task this call
        // does nothing.
        if (!task.isComplete()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new TaskRunner2(this, task));
        }
    }
}
