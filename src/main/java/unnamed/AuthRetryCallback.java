package unnamed;

import android.content.Context;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Answer of the anonymous-auth request sent when a login check found the session expired (401
 * with error 9999): once a new anonymous session is set up, the login check of the flow named by
 * from ("facebook") is run again with the same follow-ups.
 */
public final class AuthRetryCallback extends RequestCallbackBase {
    public final Context context;
    public final Object credentials;
    public final Runnable afterLogin;
    public final Runnable failure;
    public final String from;

    public AuthRetryCallback(Context callbackContext, Context context, Object credentials, Runnable afterLogin, Runnable failure, String from) {
        super(callbackContext, true);
        this.context = context;
        this.credentials = credentials;
        this.afterLogin = afterLogin;
        this.failure = failure;
        this.from = from;
    }

    @Override
    public void success(String responseBody, Response response, Request request) {
        super.success(responseBody, response, request);
        if ("facebook".equals(from)) {
            // Not cared about the error code this time, so a second expiry cannot loop.
            LoginHelper.checkFacebookLogin(context, afterLogin, failure, false);
        }
    }
}
