/*
 * Runs a Callable that produces a TaskResult and stores the outcome at most once. The callable
 * runs either at once on the constructing thread or later on a pool thread shared by every
 * instance. Storing the outcome posts a runnable to the main thread's Handler. Listeners register
 * for either the success value or the failure exception. A listener added after the outcome is
 * stored is called at once if the matching part is non-null, and it is kept in its set in both
 * cases. All listener methods synchronize on the task.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public final class AsyncResultTask<T> {
    /**
     * A cached pool reuses idle threads and creates new ones on demand, so there is no cap on how
     * many callables run at the same time.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Insertion-ordered sets: listeners fire in the order they were added, and adding the same
     * listener twice keeps only one entry.
     */
    public final LinkedHashSet<ResultCallback4<T>> successListeners = new LinkedHashSet<>(1);
    public final LinkedHashSet<ResultCallback4<Throwable>> failureListeners = new LinkedHashSet<>(1);
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because a pool thread writes it in setResult, while the listener methods read it on
     * other threads.
     */
    @Nullable public volatile TaskResult<T> result = null;

    @RestrictTo
    public AsyncResultTask(Callable<TaskResult<T>> callable, boolean runImmediately) {
        // The callable runs inside the constructor, and any Throwable it throws is wrapped in a
        // TaskResult. Either way, the outcome is stored before the constructor returns.
        if (runImmediately) {
            try {
                setResult(callable.call());
            } catch (Throwable t) {
                setResult(new TaskResult<>(t));
            }
            return;
        }
        // The FutureTask's done hook stores the outcome once the pool has run the callable.
        executor.execute(new TaskFutureTask(callable));
    }

    public final synchronized void notifyListeners(T value) {
        // Loops over a copy of the set. A listener can therefore add or remove listeners during
        // its call, which the reentrant lock allows on the same thread, without breaking the loop.
        for (ResultCallback4<T> l : new ArrayList<>(this.successListeners)) {
            l.onResult(value);
        }
    }

    public final synchronized void addFailureListener(ResultCallback4<Throwable> listener) {
        TaskResult<T> result = this.result;
        if (result != null) {
            Throwable th = result.exception;
            // Only an outcome that carries an exception triggers the immediate call. A successful
            // outcome leaves this listener waiting in the set.
            if (th != null) {
                listener.onResult(th);
            }
        }
        this.failureListeners.add(listener);
    }

    public final synchronized void addSuccessListener(ResultCallback4<T> listener) {
        TaskResult<T> result = this.result;
        if (result != null) {
            T t = result.value;
            // A null value counts as no success, so the listener is only stored.
            if (t != null) {
                listener.onResult(t);
            }
        }
        this.successListeners.add(listener);
    }

    public final synchronized void removeFailureListener(ResultCallback4<Throwable> listener) {
        this.failureListeners.remove(listener);
    }

    public final void setResult(@Nullable TaskResult<T> newResult) {
        // A second call throws IllegalStateException. A null argument leaves the field null, so it
        // does not count as having set a result.
        if (this.result != null) {
            throw new IllegalStateException("A task may only be set once.");
        }
        this.result = newResult;
        // The posted runnable runs later on the main looper, after setResult has returned,
        // whichever thread made the call.
        this.handler.post(new androidx.compose.ui.platform.a(this, 9));
    }

    @RestrictTo
    public AsyncResultTask() {
        throw null;
    }

    public final class TaskFutureTask extends FutureTask<TaskResult<T>> {
        public TaskFutureTask(Callable<TaskResult<T>> callable) {
            super(callable);
        }

        /**
         * FutureTask calls done when the callable returns, throws or is cancelled. A cancelled
         * task never stores an outcome.
         */
        @Override
        public final void done() {
            AsyncResultTask<T> resultTask = AsyncResultTask.this;
            if (!isCancelled()) {
                try {
                    // If the callable throws, get() rethrows the error wrapped in
                    // ExecutionException. The stored exception is therefore that wrapper, with the
                    // original as its cause.
                    resultTask.setResult(get());
                } catch (InterruptedException | ExecutionException e) {
                    resultTask.setResult(new TaskResult<>(e));
                }
            }
        }
    }
}
