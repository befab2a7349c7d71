package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Answer of the auth login that the e-mail verification page sends to learn whether the link in
 * the mail was opened: an "email" login is stored and reported as logged in; anything else puts
 * back the session id that was cleared for the request and reports not logged in. The page's
 * follow-up step (afterRequest) runs in both cases.
 */
public final class LoginStatusRequestCallback extends RequestCallbackBase {
    public final Context context;
    public final Activity activity;
    public final Bundle extras;
    public final EmailLoginStatusCallback statusCallback;
    public final Runnable afterRequest;
    public final String previousSessionId;

    public LoginStatusRequestCallback(Context context, Activity activity, Bundle extras, EmailLoginStatusCallback statusCallback,
            Runnable afterRequest, String previousSessionId) {
        super(context, true);
        this.context = context;
        this.activity = activity;
        this.extras = extras;
        this.statusCallback = statusCallback;
        this.afterRequest = afterRequest;
        this.previousSessionId = previousSessionId;
    }

    @Override
    public final void success(String responseBody, Response response, Request request) {
        super.success(responseBody, response, request);
        boolean loggedIn = false;
        try {
            JSONObject authLogin = new JSONObject(responseBody).getJSONObject("authLogin");
            String type = authLogin.optString("type");
            JSONObject userdata = new JSONObject();
            userdata.put("type", type);
            userdata.put("email", authLogin.optString("email"));
            userdata.put("method", "emailVerificationPage");
            MixerBoxUtils.trackEvent(context, "loginStatus", userdata);
            PreferenceCache.putString(context, "authloginstatus", authLogin.toString());
            if ("email".equals(type)) {
                PreferenceCache.putString(context, "loginType", type);
                loggedIn = true;
            }
        } catch (Exception ignored) {
        }
        finish(loggedIn);
    }

    @Override
    public final void failure(String responseBody, Response response, Throwable throwable) {
        super.failure(responseBody, response, throwable);
        finish(false);
    }

    private void finish(final boolean loggedIn) {
        if (!loggedIn) {
            PreferenceCache.putString(context, "PHPSESSID", previousSessionId);
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loggedIn) {
                    statusCallback.onLoggedIn();
                } else {
                    statusCallback.onNotLoggedIn();
                }
                afterRequest.run();
            }
        });
    }
}
