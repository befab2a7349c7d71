/*
 * Tracks the live requests and, while paused, the requests waiting to start. clearRequest takes a
 * request out of both sets and clears it only if it was in either; restartRequests clears each
 * tracked request that is neither pending nor cancelled, then begins it at once or, when paused,
 * queues it in pendingRequests.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class RequestTracker {
    public boolean paused;
    /**
     * Weak-keyed set: a request no longer referenced elsewhere can drop out without clearRequest.
     */
    public final Set<ControllableRequest> requests = Collections.newSetFromMap(new WeakHashMap());
    public final HashSet pendingRequests = new HashSet();

    public final boolean clearRequest(@Nullable ControllableRequest request) {
        boolean z = true;
        if (request == null) {
            // A null request counts as cleared.
            return true;
        }
        boolean remove = this.requests.remove(request);
        // Both removals always run, so the request leaves both sets before the result is known.
        if (!this.pendingRequests.remove(request) && !remove) {
            z = false;
        }
        if (z) {
            request.clear();
        }
        return z;
    }

    public final void restartRequests() {
        Iterator it = BitmapUtils.snapshot(this.requests).iterator();
        while (it.hasNext()) {
            ControllableRequest request = (ControllableRequest) it.next();
            if (!request.isPending() && !request.isCancelled()) {
                request.clear();
                if (!this.paused) {
                    request.begin();
                } else {
                    this.pendingRequests.add(request);
                }
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder().append(super.toString()).append("{numRequests=");
        Set<ControllableRequest> set = this.requests;
        // Prints the inherited text with the tracked request count and the paused flag.
        return StringBuilderFactory.appendBooleanString(append.append(set.size()).append(", isPaused="), this.paused, "}");
    }
}
