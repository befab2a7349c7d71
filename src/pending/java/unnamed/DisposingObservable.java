/*
 * Adapts a SchedulerSource into a CompletableTask. Each subscription creates a DisposingObserver,
 * hands it downstream as its disposable, then schedules it on the source and puts the returned
 * handle in the observer's task slot. When the scheduled work runs, the observer passes itself to
 * the ActionCallback2, and completion or error is forwarded downstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposingObservable extends CompletableTask {
    public final ActionCallback2 scheduler;
    public final SchedulerSource source;

    public DisposingObservable(final ActionCallback2 scheduler, final SchedulerSource source) {
        this.scheduler = scheduler;
        this.source = source;
    }

    @Override
    public final void subscribeActual(final ResultCallback downstream) {
        final DisposingObserver state = new DisposingObserver(downstream, scheduler);
        // Downstream gets the observer before scheduling, so a dispose from downstream can also
        // reach the task slot filled next.
        downstream.onResult(state);
        final Disposable2 obj = source.schedule(state);
        DisposableHelper.replace(state.task, obj);
    }

    /**
     * The atomic reference itself holds the disposable passed to onResult, while task holds the
     * handle of the scheduled run.
     */
    public static final class DisposingObserver extends AtomicReference<Disposable2> implements ResultCallback, Disposable2, Runnable {
        private static final long serialVersionUID = 7000911171163930287L;

        public final ResultCallback downstream;
        public final DisposableSlot task;
        public final ActionCallback2 scheduler;

        public DisposingObserver(final ResultCallback actual, final ActionCallback2 scheduler) {
            this.downstream = actual;
            this.scheduler = scheduler;
            this.task = new DisposableSlot();
        }

        @Override
        public final void dispose() {
            // Both the received disposable and the scheduled task are disposed.
            DisposableHelper.dispose(this);
            DisposableHelper.dispose(this.task);
        }

        @Override
        public final void onResult(final Disposable2 d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public final void onComplete() {
            downstream.onComplete();
        }

        @Override
        public final void onError(final Throwable e) {
            downstream.onError(e);
        }

        @Override
        public final void run() {
            scheduler.accept(this);
        }
    }
}
