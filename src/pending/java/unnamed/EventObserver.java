/*
 * Callbacks for a subscription handle, each item, completion and errors.
 */
package unnamed;

public interface EventObserver<T> {
    void onSubscribe(SubscriptionHandle subscriptionHandle);

    void onComplete();

    void onError(Throwable th);

    void onNext(T obj);
}
