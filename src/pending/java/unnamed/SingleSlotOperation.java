/*
 * Uses its one state field as a claim flag. matches claims the slot by setting a marker when the
 * field is empty and fails if the slot is already claimed. createItems releases the slot and
 * returns the empty array.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SingleSlotOperation extends FilterSource<SharedState<?>> {
    /**
     * Reflective updater for _state, which must stay a volatile Object field with that exact name.
     */
    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(SingleSlotOperation.class, Object.class, "_state");
    volatile Object _state = null;

    @Override
    public final boolean matches(ObjectPool objectPool) {
        SharedState owner = (SharedState) objectPool;
        // This is a plain read followed by a write, not a compare-and-set.
        if (this._state != null) {
            return false;
        }
        this._state = ByteArrayUtils.NONE;
        return true;
    }

    @Override
    public final Continuation2[] createItems(ObjectPool objectPool) {
        SharedState owner = (SharedState) objectPool;
        this._state = null;
        return FinishCallback.EMPTY;
    }
}
