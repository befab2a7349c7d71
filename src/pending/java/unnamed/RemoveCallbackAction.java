/*
 * One-argument function that removes the stored Runnable from the owner's handler queue and
 * returns the unit value. The argument is cast to Throwable but not otherwise used.
 */
package unnamed;

public final class RemoveCallbackAction extends Lambda implements DrawableCallback {

    public final ActionOwner owner;

    public final Runnable callback;

    public RemoveCallbackAction(ActionOwner owner, ActionCallback callback) {
        super(1);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Object invoke(final Object obj) {
        final Throwable it = (Throwable) obj;
        owner.handler.removeCallbacks(callback);
        return UnitResult.INSTANCE;
    }
}
