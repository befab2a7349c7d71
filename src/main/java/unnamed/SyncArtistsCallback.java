/*
 * Each completed follow request increments the shared MessageQueue's pendingFollows count and
 * calls checkSyncComplete with whether that request succeeded. On failure it also tracks an
 * analytics event whose name depends on whether the task came from the job service.
 */
package unnamed;

import java.io.IOException;

import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reports the outcome of one follow request to the shared MessageQueue.
 */
public final class SyncArtistsCallback implements Callback {
    public final MessageQueue syncTask;

    public SyncArtistsCallback(MessageQueue task) {
        this.syncTask = task;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        MessageQueue task = this.syncTask;
        if (task.fromJobService) {
            MixerBoxUtils.trackEvent(task.context, "syncArtistsFailedInJobService", null);
        } else {
            MixerBoxUtils.trackEvent(task.context, "syncArtistsFailed", null);
        }
        // Locking on the task keeps the increment and the completion check atomic when several
        // callbacks finish on different threads.
        synchronized (this.syncTask) {
            MessageQueue lockedTask = this.syncTask;
            lockedTask.pendingFollows++;
            lockedTask.checkSyncComplete(false);
        }
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        MessageQueue task = this.syncTask;
        // A non-2xx status counts as a failed follow, but no failure event is tracked for it.
        boolean isSuccessful = response.isSuccessful();
        synchronized (task) {
            MessageQueue lockedTask = this.syncTask;
            lockedTask.pendingFollows++;
            lockedTask.checkSyncComplete(isSuccessful);
        }
    }
}
