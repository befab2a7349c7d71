/*
 * Handles a successful batch-delete response: the base class handles it first, then a
 * "BatchDelete" tracking event is recorded and the listener's onDelete goes to runOnUIThread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

public final class BatchDeleteCallback extends RequestCallbackBase {
    public final Context context;
    public final DeleteListener listener;

    /**
     * The first activity goes to the base class; the second is kept only as the context for the
     * tracking event.
     */
    public BatchDeleteCallback(Activity activity, Activity activity2, DeleteListener deleteListener) {
        super(activity);
        this.context = activity2;
        this.listener = deleteListener;
    }

    @Override
    public final void success(String responseBody, Response response, Request request) {
        super.success(responseBody, response, request);
        MixerBoxUtils.trackEvent(context, "BatchDelete", null);
        runOnUIThread(listener::onDelete);
    }
}
