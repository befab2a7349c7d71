package unnamed;

import java.util.ArrayList;

/**
 * One playlist of a batch request has answered: its id leaves the pending list, and the last one
 * runs the batch's done callback. Written for the build from its caller (ClickHandler3).
 */
public final class BatchItemCallback implements Runnable {
    public final ArrayList pending;
    public final String id;
    public final Runnable done;

    public BatchItemCallback(ArrayList pending, String id, Runnable done) {
        this.pending = pending;
        this.id = id;
        this.done = done;
    }

    @Override
    public final void run() {
        boolean last;
        synchronized (pending) {
            last = pending.remove(id) && pending.isEmpty();
        }
        if (last) {
            done.run();
        }
    }
}
