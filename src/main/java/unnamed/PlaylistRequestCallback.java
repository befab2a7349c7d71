/*
 * Request callback that, after the base handling, refreshes playlist views: success posts bus
 * event 15 and queues a PlaylistRefreshRunnable on the UI thread, while failure queues
 * DispatchRunnable5 with code 15.
 */
package unnamed;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Request;
import okhttp3.Response;

public final class PlaylistRequestCallback extends RequestCallbackBase {
    public final DeleteListener listener;
    public final Context context;

    public PlaylistRequestCallback(Context context, Context uiContext) {
        super(context);
        // Always null from this constructor, so both queued runnables receive a null listener.
        this.listener = null;
        this.context = uiContext;
    }

    @Override // unnamed.RequestCallbackBase
    public final void failure(String message, Response response, Throwable cause) {
        super.failure(message, response, cause);
        runOnUIThread(new DispatchRunnable5(this.listener, 15));
    }

    @Override // unnamed.RequestCallbackBase
    public final void success(String message, Response response, Request request) {
        super.success(message, response, request);
        EventBus.getDefault().post(new BusEvent(15));
        runOnUIThread(new PlaylistRefreshRunnable(this.listener, this.context));
    }
}
