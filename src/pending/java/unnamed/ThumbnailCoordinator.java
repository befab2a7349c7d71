/*
 * Keeps a state for each of the two requests, and every read or change of those states happens
 * under the shared lock. The constructor leaves both request fields null, so both must be assigned
 * before any other method runs. begin starts only the primary. A failure reported by the primary
 * marks it FAILED and starts the second, and a failure of the second is passed to the parent.
 * Permissions also need the parent's agreement when there is one, and getRoot climbs through
 * parents to the topmost coordinator.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

/**
 * Coordinates a primary request with a second one that starts only after the primary fails. Only
 * the primary may set the image until it fails; after that, only the second may.
 */
public final class ThumbnailCoordinator implements RequestCoordinator, ControllableRequest {
    @Nullable
    public final RequestCoordinator parent;
    public volatile ControllableRequest primaryRequest;
    public volatile ControllableRequest thumbRequest;
    public final Object lock;

    @GuardedBy("lock")
    public TaskStatus primaryState;
    @GuardedBy("lock")
    public TaskStatus thumbState;

    public ThumbnailCoordinator(Object lock, @Nullable RequestCoordinator parent) {
        // Both start CLEARED, so a new coordinator reports isCancelled as true until begin.
        this.primaryState = this.thumbState = TaskStatus.CLEARED;
        this.lock = lock;
        this.parent = parent;
    }

    @Override
    public final boolean isEquivalentTo(ControllableRequest request) {
        if (request instanceof ThumbnailCoordinator) {
            ThumbnailCoordinator other = (ThumbnailCoordinator) request;
            // Equivalence requires both pairs to match, with the primaries compared to each other
            // and the second requests compared to each other.
            if (this.primaryRequest.isEquivalentTo(other.primaryRequest) && this.thumbRequest.isEquivalentTo(other.thumbRequest)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            this.primaryState = TaskStatus.CLEARED;
            this.primaryRequest.clear();
            // The primary is always cleared, but the second is told to clear only when its state
            // is not already CLEARED, so a second request that never began is left alone.
            if (this.thumbState != TaskStatus.CLEARED) {
                this.thumbState = TaskStatus.CLEARED;
                this.thumbRequest.clear();
            }

        }
    }

    @Override
    public final boolean isComplete() {
        synchronized (this.lock) {
            // Completion is asked of the requests themselves, not the stored states, and either
            // one completing is enough.
            return this.primaryRequest.isComplete() || this.thumbRequest.isComplete();
        }
    }

    @Override
    public final boolean isCancelled() {
        synchronized (this.lock) {
            return this.primaryState == TaskStatus.CLEARED && this.thumbState == TaskStatus.CLEARED;
        }
    }

    @Override
    public final boolean isRunning() {
        synchronized (this.lock) {
            return this.primaryState == TaskStatus.RUNNING || this.thumbState == TaskStatus.RUNNING;
        }
    }

    @Override
    public final boolean isPending() {
        synchronized (this.lock) {
            return this.primaryState == TaskStatus.SUCCESS || this.thumbState == TaskStatus.SUCCESS;
        }
    }

    @Override
    public final void begin() {
        synchronized (this.lock) {
            // Calling begin while the primary runs does nothing, and a PAUSED primary is restarted
            // because PAUSED is not RUNNING.
            if (this.primaryState != TaskStatus.RUNNING) {
                this.primaryState = TaskStatus.RUNNING;
                this.primaryRequest.begin();
            }

        }
    }

    @Override
    public final boolean canSetImage(ControllableRequest request) {
        synchronized (this.lock) {
            // The second request may set the image only after the primary has failed.
            return this.parentCanSetImage() && (request.equals(this.primaryRequest)
                    || (this.primaryState == TaskStatus.FAILED && request.equals(this.thumbRequest)));
        }
    }

    @Override
    public final boolean canNotifyStatusChanged(ControllableRequest request) {
        synchronized (this.lock) {
            if (this.parent == null || this.parent.canNotifyStatusChanged(this)) {
                boolean canNotify;
                // Before the primary fails only it may notify; afterwards only the second may, and
                // only once its state is SUCCESS or FAILED.
                if (this.primaryState != TaskStatus.FAILED) {
                    canNotify = request.equals(this.primaryRequest);
                } else {
                    canNotify = request.equals(this.thumbRequest) && (this.thumbState == TaskStatus.SUCCESS || this.thumbState == TaskStatus.FAILED);
                }

                if (canNotify) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final boolean canNotifyCompletion(ControllableRequest request) {
        synchronized (this.lock) {
            // Completion notices depend only on the parent, whichever request asks.
            return this.parent == null || this.parent.canNotifyCompletion(this);
        }
    }

    @Override
    public final void onRequestSucceeded(ControllableRequest request) {
        synchronized (this.lock) {
            // Either request's success is recorded and then forwarded to the parent as a success
            // of this coordinator.
            if (request.equals(this.primaryRequest)) {
                this.primaryState = TaskStatus.SUCCESS;
            } else {
                if (request.equals(this.thumbRequest)) {
                    this.thumbState = TaskStatus.SUCCESS;
                }

            }

            if (this.parent != null) {
                this.parent.onRequestSucceeded(this);
            }

        }
    }

    @Override
    public final void pause() {
        synchronized (this.lock) {
            // Only RUNNING requests move to PAUSED, and their stored state changes before the
            // request is told to pause.
            if (this.primaryState == TaskStatus.RUNNING) {
                this.primaryState = TaskStatus.PAUSED;
                this.primaryRequest.pause();
            }

            if (this.thumbState == TaskStatus.RUNNING) {
                this.thumbState = TaskStatus.PAUSED;
                this.thumbRequest.pause();
            }

        }
    }

    private boolean parentCanSetImage() {
        // Without a parent, this coordinator decides alone.
        return this.parent == null || this.parent.canSetImage(this);
    }

    @Override
    public final void onRequestFailed(ControllableRequest request) {
        synchronized (this.lock) {
            // Any request other than the second is treated as the primary failing.
            if (!request.equals(this.thumbRequest)) {
                this.primaryState = TaskStatus.FAILED;
                // The second is started only when it is not already running, so repeated primary
                // failures do not begin it twice.
                if (this.thumbState != TaskStatus.RUNNING) {
                    this.thumbState = TaskStatus.RUNNING;
                    this.thumbRequest.begin();
                }

            } else {
                // Failure reaches the parent only when the second request fails; a primary failure
                // is handled here by falling back.
                this.thumbState = TaskStatus.FAILED;
                if (this.parent != null) {
                    this.parent.onRequestFailed(this);
                }

            }
        }
    }

    @Override
    public final RequestCoordinator getRoot() {
        synchronized (this.lock) {
            // Recurses upward, so nested coordinators all report the same topmost root.
            return this.parent != null ? this.parent.getRoot() : this;
        }
    }
}
