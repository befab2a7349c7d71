/*
 * Turns a single-value source into an Observable. When the source succeeds, its value goes to a
 * mapper, and the ObservableSource returned is subscribed so that its items, completion or error
 * flow downstream. One FlatMapObserver observes both the single source and the inner source, and
 * it is also the Disposable handed downstream. Its AtomicReference holds whichever upstream
 * Disposable is current. An error from the single or from the mapper reaches downstream directly,
 * and no inner subscription happens after disposal.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleFlatMapToObservable<T, R> extends Observable<R> {
    public final Callback2<? super T, ? extends ObservableSource<? extends R>> mapper;
    public final SingleSource<T> source;

    public SingleFlatMapToObservable(CallableSingle callableSingle, InterstitialCallback interstitialCallback) {
        this.source = callableSingle;
        this.mapper = interstitialCallback;
    }

    @Override // unnamed.Observable
    public final void subscribeActual(Observer2<? super R> observer2) {
        FlatMapObserver flatMapObserver = new FlatMapObserver(observer2, this.mapper);
        // Downstream gets its Disposable before the source is subscribed, so it can cancel before
        // any event arrives.
        observer2.onSubscribe(flatMapObserver);
        this.source.subscribe(flatMapObserver);
    }

    /**
     * The AtomicReference value is the current upstream Disposable: the single's until success,
     * then the inner source's.
     */
    public static final class FlatMapObserver<T, R> extends AtomicReference<Disposable2> implements Observer2<R>, SingleObserver<T>, Disposable2 {
        private static final long serialVersionUID = -8948264376121066672L;
        public final Observer2<? super R> downstream;
        public final Callback2<? super T, ? extends ObservableSource<? extends R>> mapper;

        public FlatMapObserver(Observer2<? super R> observer2, Callback2<? super T, ? extends ObservableSource<? extends R>> function) {
            this.downstream = observer2;
            this.mapper = function;
        }

        @Override // unnamed.Disposable2
        public final void dispose() {
            // Disposes whichever upstream is held at that moment, the single or the inner source.
            DisposableHelper.dispose(this);
        }

        public final boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override // unnamed.SingleObserver
        public final void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override // unnamed.Observer2
        public final void onComplete() {
            this.downstream.onComplete();
        }

        @Override // unnamed.Observer2
        public final void onNext(R r) {
            this.downstream.onNext(r);
        }

        @Override // unnamed.SingleObserver
        public final void onSubscribe(Disposable2 disposable2) {
            // Called twice in a lifetime, first by the single and then by the inner source, whose
            // Disposable takes the single's place.
            DisposableHelper.replace(this, disposable2);
        }

        @Override // unnamed.SingleObserver
        public final void onSuccess(T t) {
            ObservableSource observableSource;
            try {
                Object apply = this.mapper.apply(t);
                // A null result becomes a NullPointerException, which the catch below routes to
                // onError.
                Objects.requireNonNull(apply, "The mapper returned a null Publisher");
                observableSource = (ObservableSource) apply;
            } catch (Throwable th) {
                // Fatal throwables may be rethrown here; all others are delivered downstream and
                // end the sequence without an inner subscription.
                CommonUtils.throwIfFatal(th);
                this.downstream.onError(th);
                return;
            }
            // Skips the inner subscription if downstream disposed while the mapper ran.
            if (!isDisposed()) {
                observableSource.subscribe(this);
            }
        }
    }
}
