/*
 * Wraps a Callbacks.Callback so that a successful request first runs the base RequestCallbackBase
 * success handling and then calls the callback's no-argument success. Failures use the inherited
 * base behaviour.
 */
package unnamed;

import android.app.Activity;

import okhttp3.Request;
import okhttp3.Response;

public final class CallbackResponseHandler extends RequestCallbackBase {
    public final Callbacks.Callback callback;

    public CallbackResponseHandler(Activity activity, Callbacks.Callback callback) {
        super(activity);
        this.callback = callback;
    }

    @Override
    public final void success(String responseString, Response response, Request request) {
        super.success(responseString, response, request);
        callback.success();
    }
}
