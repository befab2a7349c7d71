/*
 * Completion callback that removes its key from the shared RequestTracker map and sets its flag.
 * Once the map is empty it marks the tracker idle. The error argument is ignored.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RemoveOnResult implements ResultCallback4<Throwable> {
    public final String key;
    public final AtomicBoolean flag;

    @Override
    public final void onResult(Throwable error) {
        HashMap pending = RequestTracker.requests;
        pending.remove(this.key);
        this.flag.set(true);
        if (pending.size() == 0) {
            RequestTracker.setIdle(true);
        }
    }

    public RemoveOnResult(String key, AtomicBoolean flag) {
        this.key = key;
        this.flag = flag;
    }
}
