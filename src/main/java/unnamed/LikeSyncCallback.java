package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Result of uploading the liked songs during a sync: counts the request and checks whether the
 * sync is complete, under the queue's lock.
 */
public final class LikeSyncCallback implements Callback {
    public final MessageQueue queue;

    public LikeSyncCallback(MessageQueue queue) {
        this.queue = queue;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        synchronized (queue) {
            queue.pendingSubscriptions++;
            queue.checkSyncComplete(false);
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        boolean isSuccessful = response.isSuccessful();
        response.close();
        synchronized (queue) {
            queue.pendingSubscriptions++;
            queue.checkSyncComplete(isSuccessful);
        }
    }
}
