package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Result of uploading one local playlist's songs during a sync. The playlist counts as done
 * either way; it succeeded only when its creation did (onRequestSuccess) and the upload got a
 * 2xx answer.
 */
public final class BatchAddCallback implements Callback {
    public final MessageQueue queue;
    public final boolean onRequestSuccess;

    public BatchAddCallback(MessageQueue queue, boolean onRequestSuccess) {
        this.queue = queue;
        this.onRequestSuccess = onRequestSuccess;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        MessageQueue.onRequestDone(queue, false);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        boolean isSuccessful = response.isSuccessful();
        response.close();
        MessageQueue.onRequestDone(queue, onRequestSuccess && isSuccessful);
    }
}
