/*
 * Coordinates two requests, primary and fallback, that run together under one shared lock and
 * stand as a single request to an optional parent. begin starts fallback then primary; primary's
 * success clears an unfinished fallback. Only primary may notify clears or status changes, while
 * fallback may set its image only until primary succeeds. currentState tracks primary and
 * previousState tracks fallback; isRunning, isComplete and isCleared report primary alone.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

public final class PairedRequestCoordinator implements RequestCoordinator, Request {

    /**
     * Shared lock; state reads and writes below synchronize on it.
     */
    public final Object lock;

    @Nullable
    public final RequestCoordinator parent;
    /**
     * Assigned after construction and dereferenced without null checks in begin, clear, pause and
     * isAnyResourceSet, so both must be set first.
     */
    public volatile Request primary;
    public volatile Request fallback;

    // Guarded by lock.
    @GuardedBy("lock")
    public RequestCoordinator.RequestState currentState;
    @GuardedBy("lock")
    public RequestCoordinator.RequestState previousState;
    /**
     * Reset by clear(), so a clear reached reentrantly from fallback.begin() on the same thread
     * stops primary from being started afterwards.
     */
    @GuardedBy("lock")
    public boolean inBegin;

    public PairedRequestCoordinator(Object lock, @Nullable RequestCoordinator parent) {
        // Both start CLEARED, so the first begin starts both requests.
        this.previousState = this.currentState = RequestCoordinator.RequestState.CLEARED;
        this.lock = lock;
        this.parent = parent;
    }

    @Override
    public void onRequestSuccess(Request request) {
        synchronized (lock) {
            // Fallback success is only recorded; the parent hears nothing until primary succeeds.
            if (request.equals(fallback)) {
                previousState = RequestCoordinator.RequestState.SUCCESS;
                return;
            }
            currentState = RequestCoordinator.RequestState.SUCCESS;

            if (parent != null) {
                parent.onRequestSuccess(this);
            }

            // Once primary has succeeded, an unfinished fallback is cleared.
            if (!previousState.isComplete()) {
                fallback.clear();
            }
        }
    }

    @Override
    public void onRequestFailed(Request request) {
        synchronized (lock) {
            // Any request other than primary is treated as fallback and its failure only recorded,
            // so the parent is told only about primary failures.
            if (!request.equals(primary)) {
                previousState = RequestCoordinator.RequestState.FAILED;
                return;
            }
            currentState = RequestCoordinator.RequestState.FAILED;

            if (parent != null) {
                parent.onRequestFailed(this);
            }
        }
    }

    @Override
    public boolean canNotifyCleared(Request request) {
        synchronized (lock) {
            // Only primary may report a clear, and not while this pair is paused.
            return parentCanNotifyCleared() && request.equals(primary) && currentState != RequestCoordinator.RequestState.PAUSED;
        }
    }

    @Override
    public boolean canNotifyStatusChanged(Request request) {
        synchronized (lock) {
            // Once either request holds a resource, status changes are no longer reported.
            return parentCanNotifyStatusChanged() && request.equals(primary) && !isAnyResourceSet();
        }
    }

    @Override
    public boolean canSetImage(Request request) {
        synchronized (lock) {
            // Fallback may set its image only while primary has not succeeded, so a late fallback
            // cannot replace primary's result.
            return parentCanSetImage()
                    && (request.equals(primary) || currentState != RequestCoordinator.RequestState.SUCCESS);
        }
    }

    @Override
    public boolean isEquivalentTo(Request other) {
        boolean b;
        if (other instanceof PairedRequestCoordinator) {
            PairedRequestCoordinator coordinator = (PairedRequestCoordinator) other;
            // Equivalent only when both primary and fallback pairs are equivalent; this check
            // takes no lock.
            b = (primary == null ? coordinator.primary == null : primary.isEquivalentTo(coordinator.primary))
                    && (fallback == null ? coordinator.fallback == null : fallback.isEquivalentTo(coordinator.fallback));
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public RequestCoordinator getRoot() {
        synchronized (lock) {
            // Walks up parents to the topmost coordinator, or returns this when there is none.
            return parent != null ? parent.getRoot() : this;
        }
    }

    @Override
    public boolean isRunning() {
        synchronized (lock) {
            return currentState == RequestCoordinator.RequestState.RUNNING;
        }
    }

    @Override
    public boolean isAnyResourceSet() {
        synchronized (lock) {
            return fallback.isAnyResourceSet() || primary.isAnyResourceSet();
        }
    }

    @Override
    public boolean isCleared() {
        synchronized (lock) {
            return currentState == RequestCoordinator.RequestState.CLEARED;
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return currentState == RequestCoordinator.RequestState.SUCCESS;
        }
    }

    @Override
    public void begin() {
        synchronized (lock) {
            inBegin = true;
            try {
                // Fallback starts unless primary already succeeded or fallback is already running.
                if (currentState != RequestCoordinator.RequestState.SUCCESS && previousState != RequestCoordinator.RequestState.RUNNING) {
                    previousState = RequestCoordinator.RequestState.RUNNING;
                    fallback.begin();
                }
                // Skips primary if fallback.begin() led to a clear, or if primary is already
                // running.
                if (inBegin && currentState != RequestCoordinator.RequestState.RUNNING) {
                    currentState = RequestCoordinator.RequestState.RUNNING;
                    primary.begin();
                }
            } finally {
                inBegin = false;
            }
        }
    }

    @Override
    public void clear() {
        synchronized (lock) {
            inBegin = false;
            // Both states are reset before clearing the requests, so callbacks fired during the
            // clears see CLEARED.
            previousState = currentState = RequestCoordinator.RequestState.CLEARED;
            fallback.clear();
            primary.clear();
        }
    }

    @Override
    public void pause() {
        synchronized (lock) {
            // Each side is paused only if it has not completed, so finished results are left
            // untouched.
            if (!previousState.isComplete()) {
                previousState = RequestCoordinator.RequestState.PAUSED;
                fallback.pause();
            }
            if (!currentState.isComplete()) {
                currentState = RequestCoordinator.RequestState.PAUSED;
                primary.pause();
            }
        }
    }

    private boolean parentCanNotifyCleared() {
        return parent == null || parent.canNotifyCleared(this);
    }

    private boolean parentCanNotifyStatusChanged() {
        return parent == null || parent.canNotifyStatusChanged(this);
    }

    private boolean parentCanSetImage() {
        return parent == null || parent.canSetImage(this);
    }
}
