/*
 * Runs tasks on one single-thread scheduled executor built at construction with the
 * RxSingleScheduler thread factory. scheduleDirect wraps a Runnable, submits it at once or after a
 * delay, and records the Future in the wrapper. If the task already finished, the wrapper is
 * returned as is; if it was disposed, the future is cancelled. Workers share the executor but keep
 * their own tasks in a DisposableSet, so disposing a worker disposes only its tasks. Rejected
 * submissions are reported to RxErrorHandler and answered with EmptyDisposable.INSTANCE.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleScheduler extends SchedulerSource {
    public final AtomicReference<ScheduledExecutorService> executor;

    public SingleScheduler() {
        boolean removeOnCancel = SchedulerSettings.REMOVE_ON_CANCEL;
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1, THREAD_FACTORY);
        // With remove-on-cancel set, ScheduledThreadPoolExecutor drops cancelled delayed tasks
        // from its queue immediately instead of at their due time.
        scheduledThreadPoolExecutor.setRemoveOnCancelPolicy(SchedulerSettings.REMOVE_ON_CANCEL);
        AtomicReference<ScheduledExecutorService> atomicReference = new AtomicReference<>();
        this.executor = atomicReference;
        atomicReference.lazySet(scheduledThreadPoolExecutor);
    }

    @Override
    public final Disposable2 scheduleDirect(Runnable runnable, long delay, TimeUnit unit) {
        Objects.requireNonNull(runnable, "run is null");
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(runnable);
        try {
            // A delay of zero or less submits for immediate execution; otherwise the task is
            // scheduled after delay in unit.
            Future<?> future = delay <= 0L ? executor.get().submit(scheduledRunnable) : executor.get().schedule(scheduledRunnable, delay, unit);

            Future<?> state;

            // store the future unless the task already finished or was disposed
            for(;;) {
                // Re-reads the state after each failed compareAndSet, because the running task can
                // change it concurrently.
                state = scheduledRunnable.get();

                if (state == FutureStates.FINISHED) {
                    return scheduledRunnable;
                }

                if (state == FutureStates.DISPOSED) {
                    break;
                }

                if (scheduledRunnable.compareAndSet(state, future)) {
                    return scheduledRunnable;
                }
            }

            // Cancelling from the task's own thread never requests an interrupt; from any other
            // thread, the wrapper's interruptOnCancel flag decides.
            if (scheduledRunnable.thread == Thread.currentThread()) {
                future.cancel(false);
            } else {
                future.cancel(scheduledRunnable.interruptOnCancel);
            }

            return scheduledRunnable;
        } catch (RejectedExecutionException ex) {
            RxErrorHandler.reportError(ex);
            return EmptyDisposable.INSTANCE;
        }
    }

    @Override
    public final Worker2 createWorker() {
        // Each worker is bound to the executor held at the moment it is created.
        return new ScheduledWorker(this.executor.get());
    }

    public static final class ScheduledWorker extends Worker2 {
        public final DisposableSet tasks;
        public volatile boolean disposed;
        public final ScheduledExecutorService executor;

        public ScheduledWorker(ScheduledExecutorService scheduledExecutorService) {
            this.executor = scheduledExecutorService;
            this.tasks = new DisposableSet();
        }

        @Override
        public final Disposable2 schedule2(TaskRunnable taskRunnable, long delay, TimeUnit unit) {
            // Once disposed, the worker accepts no new tasks and returns the empty disposable.
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            } else {
                ScheduledDirectTask scheduledDirectTask = new ScheduledDirectTask(taskRunnable, tasks);
                // The task joins the set before it is submitted, so it is already tracked by the
                // time it can run.
                tasks.add(scheduledDirectTask);
                try {
                    scheduledDirectTask.setFuture(delay <= 0L
                            ? executor.submit((Callable<?>)scheduledDirectTask)
                            : executor.schedule((Callable<?>)scheduledDirectTask, delay, unit));
                    return scheduledDirectTask;
                } catch (RejectedExecutionException ex) {
                    // A rejection disposes the whole worker, so every later schedule2 call returns
                    // EmptyDisposable.INSTANCE.
                    dispose();
                    RxErrorHandler.reportError(ex);
                    return EmptyDisposable.INSTANCE;
                }
            }
        }

        @Override
        public final void dispose() {
            if (!disposed) {
                disposed = true;
                tasks.dispose();
            }
        }

    }

    public static final RxThreadFactory THREAD_FACTORY;
    static {
        Executors.newScheduledThreadPool(0).shutdown();
        // Thread priority comes from the rx3.single-priority system property, default 5, clamped
        // to 1..10; for example, 12 becomes 10 and 0 becomes 1.
        THREAD_FACTORY = new RxThreadFactory("RxSingleScheduler", Math.max(1, Math.min(10, Integer.getInteger("rx3.single-priority", 5).intValue())), true);
    }
}
