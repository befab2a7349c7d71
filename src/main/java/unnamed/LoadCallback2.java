/*
 * Request callback that runs the base handling first. On failure it posts a fallback UI task. On
 * success it dispatches event 15 on the default EventBus and posts a success UI task carrying the
 * key and tag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import okhttp3.Request;
import okhttp3.Response;

public final class LoadCallback2 extends RequestCallbackBase {
    public final String key;
    public final String tag;
    public final Context context;
    public final TaskOwner listener;
    public final DeleteListener session;

    /**
     * listener and session are always null in this class, so both UI tasks receive null for them;
     * context is the second activity, not the first.
     */
    public LoadCallback2(Activity activity, Activity mSession, String key, String tag) {
        super(activity);
        context = mSession;
        listener = null;
        session = null;
        this.key = key;
        this.tag = tag;
    }

    @Override
    public final void failure(String url, Response response, Throwable throwable) {
        super.failure(url, response, throwable);
        runOnUIThread(new FallbackUiTask(25, listener, context));
    }

    @Override
    public final void success(String url, Response response, Request request) {
        super.success(url, response, request);
        StringBuilderFactory.dispatchEvent(15, org.greenrobot.eventbus.EventBus.getDefault());
        runOnUIThread(new SuccessUiTask(context, session, key, tag, listener));
    }
}
