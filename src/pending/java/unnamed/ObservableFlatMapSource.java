/*
 * Observable that, at subscription time, maps one stored value to an ObservableSource and relays
 * that source to the observer. Mapper failures and null results go to the observer as errors.
 */
package unnamed;

import java.util.Objects;

public final class ObservableFlatMapSource<T, R> extends Observable<R> {
    public final T value;
    public final Function<? super T, ? extends ObservableSource<? extends R>> mapper;

    public ObservableFlatMapSource(MapperFunction mapper, Object value) {
        this.value = (T) value;
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(Observer<? super R> observer) {
        ObservableSource result;
        try {
            // A null result becomes a NullPointerException, which the catch below delivers through
            // onError.
            result = Objects.requireNonNull(mapper.apply(value), "The mapper returned a null ObservableSource");
        } catch (Throwable t) {
            jy3.z(t);
            EmptyDisposable.error(t, observer);
            return;
        }

        // Scalar sources are read directly instead of being subscribed to; their failures are
        // delivered as errors too.
        if (result instanceof ScalarSupplier) {
            Object value;
            try {
                value = ((ScalarSupplier) result).get();
            } catch (Throwable t) {
                jy3.z(t);
                EmptyDisposable.error(t, observer);
                return;
            }

            // A null scalar means empty, so the observer gets only completion with no item.
            if (value == null) {
                EmptyDisposable.complete(observer);
            } else {
                ObservableDisposable sub = new ObservableDisposable(observer, value);
                // The observer receives the subscription before run starts emitting.
                observer.onSubscribe(sub);
                sub.run();
            }
        } else {
            result.subscribe(observer);
        }
    }
}
