/*
 * A coroutine job's completion node that detaches itself from its owning JobSupport when disposed.
 * dispose reads the job's state in a loop. If this node is the whole state, it swaps in the empty
 * active state by compare-and-set. If the state is an incomplete one with a node list, it removes
 * this node from the list. The job field must be set before dispose, toString or getParent,
 * because getJob throws while it is null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class JobNode extends CompletionHandlerBase implements DisposableHandle, Incomplete {

    public JobSupport job;

    /**
     * Detaches this node from its job: resets the job's state if this node is that state,
     * otherwise unlinks it from the job's node list.
     */
    @Override
    public final void dispose() {
        JobSupport owner = getJob();
        while (true) {
            Object state = owner.getState$kotlinx_coroutines_core();
            if (!(state instanceof JobNode)) {
                if (state instanceof Incomplete && ((Incomplete) state).getList() != null) {
                    remove();
                }
                return;
            } else if (state == this) {
                Empty emptyState = JobSupportKt.EMPTY_ACTIVE;
                boolean replaced;
                // The compare-and-set is retried only while the state is still this node. If
                // another thread changed it, the outer loop reads the new state and decides again.
                while (true) {
                    AtomicReferenceFieldUpdater updater = JobSupport._state$FU;
                    if (updater.compareAndSet(owner, state, emptyState)) {
                        replaced = true;
                        break;
                    }
                    if (updater.get(owner) != state) {
                        replaced = false;
                        break;
                    }
                }
                if (replaced) {
                    return;
                }
            } else {
                // Another single node holds the state, so there is nothing to detach.
                return;
            }
        }
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '@' + DebugKt.getHexAddress(this) + "[job@" + DebugKt.getHexAddress(getJob()) + ']';
    }

    public final JobSupport getJob() {
        JobSupport job2 = this.job;
        if (job2 != null) {
            return job2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("job");
        // This line is never reached, because the call above always throws; it only ends the
        // method for the compiler.
        throw null;
    }

    @Override
    public final NodeList getList() {
        // A lone node has no node list of its own, and it always reports itself as active.
        return null;
    }

    public Job getParent() {
        return getJob();
    }

    @Override
    public final boolean isActive() {
        return true;
    }
}
