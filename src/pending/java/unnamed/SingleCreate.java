/*
 * Adapts a single-value source to the Observable type. Each subscription hands the source a fresh
 * observer that relays one success or one error downstream, following a success with completion.
 * The observer keeps its state in an integer. Once a terminal or disposed state is recorded, later
 * signals are ignored, and late errors go to the global reporter.
 */
package unnamed;

public final class SingleCreate<T> extends Observable<T> {
    public final SingleSource<? extends T> source;

    public SingleCreate(SingleSource<? extends T> singleSource) {
        this.source = singleSource;
    }

    @Override // unnamed.Observable
    public final void subscribeActual(Observer2<? super T> observer2) {
        this.source.subscribe(new SingleCreateObserver(observer2));
    }

    public static final class SingleCreateObserver<T> extends DeferredScalarDisposable<T> implements SingleObserver<T> {
        private static final long serialVersionUID = 3786543492451018833L;
        /**
         * Set once by onSubscribe and disposed by dispose.
         */
        public Disposable2 upstream;

        public SingleCreateObserver(Observer2<? super T> observer2) {
            super(observer2);
        }

        @Override // unnamed.SingleObserver
        public final void onSubscribe(Disposable2 disposable2) {
            // The upstream is accepted only if validation passes, after which this observer is
            // exposed downstream as the disposable.
            if (DisposableHelper.validate(this.upstream, disposable2)) {
                this.upstream = disposable2;
                this.downstream.onSubscribe(this);
            }
        }

        @Override // unnamed.DeferredScalarDisposable, unnamed.Disposable2
        public final void dispose() {
            set(4);
            this.value = null;
            this.upstream.dispose();
        }

        @Override // unnamed.SingleObserver
        public final void onError(Throwable th) {
            // States 2, 4 and 16 all share bits with mask 54 (2 + 4 + 16 + 32), so an error
            // arriving after completion or disposal goes to the reporter instead of downstream.
            if ((get() & 54) != 0) {
                RxErrorHandler.reportError(th);
            } else {
                lazySet(2);
                this.downstream.onError(th);
            }
        }

        @Override // unnamed.SingleObserver
        public final void onSuccess(T t) {
            int i = get();
            if ((i & 54) == 0) {
                Observer2<? super T> observer2 = this.downstream;
                // In state 8 the value is kept in this object, state 16 is set, and downstream
                // receives only null. Otherwise state 2 is set and the value is passed directly.
                if (i == 8) {
                    this.value = t;
                    lazySet(16);
                    observer2.onSuccess2(null);
                } else {
                    lazySet(2);
                    observer2.onSuccess2(t);
                }
                // onComplete follows unless the state became 4 during the success call, which
                // happens when downstream disposed.
                if (get() != 4) {
                    observer2.onComplete();
                }
            }
        }
    }
}
