/*
 * Observable stage that applies a mapper to each upstream item and passes the result on.
 * Subscribing wraps the downstream observer in a MapObserver and subscribes that to the source.
 * The observer maps items in onNext, and also in poll when items are pulled from its queue. The
 * constructor takes an InstallIdsCallback as the mapper, whose apply turns SongItems into playlist
 * rows.
 */
package unnamed;

import java.util.Objects;

public final class MapObservable<T, U>
extends UpstreamObservable<T, U> {
    public final Callback2<? super T, ? extends U> mapper;

    public MapObservable(ObservableSource2 observableSource, InstallIdsCallback callback) {
        super(observableSource);
        this.mapper = callback;
    }

    @Override
    public final void subscribeActual(Observer2<? super U> observer2) {
        MapObserver<T, U> mapObserver = new MapObserver<>(observer2, this.mapper);
        this.source.subscribe(mapObserver);
    }

    public static final class MapObserver<T, U>
    extends BaseFusedObserver<T, U> {
        public final Callback2<? super T, ? extends U> mapper;

        public MapObserver(Observer2<? super U> observer2, Callback2<? super T, ? extends U> callback2) {
            super(observer2);
            this.mapper = callback2;
        }

        @Override
        public final U poll() throws Throwable {
            // An empty queue gives null, and a mapper that returns null throws
            // NullPointerException.
            Object object = this.queue.poll();
            Object object2;
            if (object != null) {
                object2 = this.mapper.apply((T)object);
                Objects.requireNonNull(object2, "The mapper function returned a null value.");
            } else {
                object2 = null;
            }
            return (U)object2;
        }

        @Override
        public final int requestFusion(int n) {
            // Every request gets 0, so no fusion mode is granted and items arrive through onNext.
            return 0;
        }

        @Override
        public final void onNext(T t) {
            // Items that arrive after termination are dropped.
            boolean bl = this.done;
            if (bl) {
                return;
            }
            Observer2<? super U> observer2 = this.downstream;
            Object object;
            try {
                object = this.mapper.apply(t);
                Objects.requireNonNull(object, "The mapper function returned a null value.");
            }
            catch (Throwable throwable) {
                // Fatal errors are rethrown. Any other error first disposes the upstream so no
                // more items arrive, and then terminates downstream through onError.
                Exceptions.throwIfFatal(throwable);
                this.upstream.dispose();
                this.onError(throwable);
                return;
            }
            // Emitting outside the try keeps a downstream failure from being reported as a mapper
            // error.
            observer2.onNext((U)object);
        }
    }
}
