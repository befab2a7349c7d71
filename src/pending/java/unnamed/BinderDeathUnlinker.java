/*
 * Releases a binder link: it logs, unregisters the owner's death recipient from the binder, then
 * clears the binder reference and marks the state unlinked.
 */
package unnamed;

public final class BinderDeathUnlinker extends BaseTask {
    public final BinderOwner owner;

    public BinderDeathUnlinker(BinderOwner binderOwner) {
        super();
        this.owner = binderOwner;
    }

    @Override
    public final void release() {
        owner.state.logger.d("unlinkToDeath");
        BinderOwner binderOwner = owner;
        // This must run before binder is set to null below, because it reaches the binder through
        // the same shared state.
        binderOwner.state.binder.asBinder().unlinkToDeath(binderOwner.state.deathRecipient, 0);

        BinderOwner binderOwner2 = owner;
        binderOwner2.state.binder = null;
        binderOwner2.state.linked = false;
    }
}
