package unnamed;

/**
 * Source of T values that observers attach to through subscribe.
 */
public interface ObservableSource2<T> {

    /**
     * Subscribes the given observer to this source.
     * @param observer the observer to subscribe
     */
    void subscribe(EventObserver<? super T> observer);
}
