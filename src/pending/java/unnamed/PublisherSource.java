/*
 * Subscribes to a SingleSource from a task handed to mapper.scheduleDirect and passes on its
 * single result or error. subscribeActual first gives the observer a SingleFlattenObserver as its
 * disposable, then schedules that object. When it runs, the object subscribes to the source with
 * itself. Its two disposable slots hold the upstream subscription and the scheduled task, so
 * dispose cancels both.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class PublisherSource<T> extends ObservableSubscription<T> {
    public final SingleSource<? extends T> source;
    public final SchedulerSource mapper;

    public PublisherSource(SingleSource<? extends T> source, SchedulerSource mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(final SingleObserver<? super T> observer) {
        final SingleFlattenObserver<T> observerTSingleLiftFn = new SingleFlattenObserver<T>(observer, source);
        // The observer gets a disposable before anything is scheduled, so it can cancel even
        // before the source is subscribed.
        observer.onSubscribe(observerTSingleLiftFn);

        final Disposable2 schedulerSwitchSingleObserverLiftFunctionDisposable = mapper.scheduleDirect(observerTSingleLiftFn);
        DisposableHelper.replace(observerTSingleLiftFn.disposables, schedulerSwitchSingleObserverLiftFunctionDisposable);
    }

    /**
     * The inherited AtomicReference holds the source's subscription, set once in onSubscribe.
     * disposables holds the handle of the scheduled task.
     */
    public static final class SingleFlattenObserver<T> extends AtomicReference<Disposable2> implements SingleObserver<T>, Disposable2, Runnable {
        private static final long serialVersionUID = 7000911171163930287L;
        public final SingleObserver<? super T> downstream;
        public final SingleSource<? extends T> source;
        public final SequentialDisposable disposables;

        public SingleFlattenObserver(SingleObserver<? super T> actual, SingleSource<? extends T> source) {
            this.downstream = actual;
            this.source = source;
            this.disposables = new SequentialDisposable();
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
            // Disposing both stops the scheduled subscription if it has not run yet, and cancels
            // the source if it has.
            DisposableHelper.dispose(this.disposables);
        }

        @Override
        public final void onSubscribe(Disposable2 d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public final void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public final void onSuccess(T value) {
            this.downstream.onSuccess(value);
        }

        @Override
        public final void run() {
            // Runs when the scheduler executes the task, so the subscription to the source happens
            // on that task's thread.
            this.source.subscribe(this);
        }
    }
}
