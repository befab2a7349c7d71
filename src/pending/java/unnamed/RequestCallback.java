/*
 * Network callback that lets the base class handle a result first and then posts a follow-up
 * runnable to the UI thread: DispatchRunnable kind 3 on failure, CallbackRunnable kind 11 on
 * success.
 */
package unnamed;

import android.content.Context;

import okhttp3.Request;
import okhttp3.Response;

public final class RequestCallback extends RequestCallbackBase {
    public final Context context;
    public final DeleteListener callbackTarget;
    public final TaskOwner listener;

    /**
     * The first context goes to the base class and the second is kept for the UI runnables; the
     * task runner is kept as the listener.
     */
    public RequestCallback(Context context, Context context2, ThreadedTaskRunner threadedTaskRunner) {
        super(context);
        this.context = context2;
        // This constructor always leaves callbackTarget null, so both runnables receive null in
        // that slot.
        this.callbackTarget = null;
        this.listener = threadedTaskRunner;
    }

    @Override
    public final void failure(String body, Response response, Throwable e) {
        super.failure(body, response, e);
        runOnUIThread(new DispatchRunnable(3, this.callbackTarget, this.context));
    }

    @Override
    public final void success(String body, Response response, Request request) {
        super.success(body, response, request);
        runOnUIThread(new CallbackRunnable(11, this.context, this.callbackTarget, this.listener));
    }
}
