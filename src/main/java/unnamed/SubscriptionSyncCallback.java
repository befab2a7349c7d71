package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Result of re-subscribing one playlist during a sync: counts the request and checks whether the
 * sync is complete, under the queue's lock.
 */
public final class SubscriptionSyncCallback implements Callback {
    public final MessageQueue queue;

    public SubscriptionSyncCallback(MessageQueue queue) {
        this.queue = queue;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        synchronized (queue) {
            queue.pendingCount++;
            queue.checkSyncComplete(false);
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        boolean isSuccessful = response.isSuccessful();
        response.close();
        synchronized (queue) {
            queue.pendingCount++;
            queue.checkSyncComplete(isSuccessful);
        }
    }
}
