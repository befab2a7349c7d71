package unnamed;

import android.content.Context;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The answer to a batch removal (mChangePlaylist, action batchRm): on success the removal is
 * finished (RemoveRequestCallback); a failure is reported by the base callback.
 */
public final class BatchRemoveCallback extends RequestCallbackBase {
    public final Context activity;
    public final RemoveRequestCallback onRemoved;

    public BatchRemoveCallback(Context context, Context activity, RemoveRequestCallback onRemoved) {
        super(context);
        this.activity = activity;
        this.onRemoved = onRemoved;
    }

    @Override
    public final void success(String body, Response response, Request request) {
        super.success(body, response, request);
        onRemoved.run();
    }
}
