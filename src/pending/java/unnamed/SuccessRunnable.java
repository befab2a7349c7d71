/*
 * A Runnable that, while holding the owner's lock, reads the owner's success callback and, if it
 * is not null, passes it the result's value. The callback itself runs inside the lock.
 */
package unnamed;

public final class SuccessRunnable implements Runnable {
    public final TaskOwner2 owner;
    public final ResultValue result;

    public SuccessRunnable(TaskOwner2 owner, ResultValue result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        synchronized(owner.lock) {
            SuccessCallback callback = owner.callback;
            if (callback != null) {
                callback.onSuccess(result.value());
            }
        }
    }
}
