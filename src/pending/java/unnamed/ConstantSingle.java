/*
 * Single that, on each subscription, gives the observer an empty disposable and then succeeds at
 * once with the fixed value.
 */
package unnamed;

import java.io.Serializable;

public final class ConstantSingle<T> extends Single<T> {
    public final T value;

    public ConstantSingle(Serializable value) {
        this.value = (T)value;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onSuccess(value);
    }
}
