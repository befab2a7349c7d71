/*
 * OkHttp Callback base that sorts each finished call into success or failure and reports errors.
 * onResponse reads the body once. A status outside 200–299 is recorded (429s also go to
 * Crashlytics), reported through sendServerError and passed to failure; a 2xx goes to success.
 * onFailure reports the IOException, then calls failure with no response. failure may post a
 * relogin step to the handler. success runs update actions sent by the server. The constructor's
 * context drives most behaviour: when it is null, failure, sendServerError and success return at
 * once, and only a MainPage gets relogin and update handling.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestCallbackBase implements Callback {
    /**
     * May be null; then failure, sendServerError and success do nothing.
     */
    private final Context context;
    /**
     * True for the auth-login request: its failures are tracked as AuthLoginFailure, and a 401
     * does not start relogin routing.
     */
    private final boolean isAuthLoginCallBack;
    /**
     * Taken from MyApplication.mapCache; runOnUIThread posts every runnable to it.
     */
    private final Handler uiHandler;

    public RequestCallbackBase(Context context) {
        this(context, false);
    }

    public RequestCallbackBase(Context context, boolean isAuthLoginCallBack) {
        this.context = context;
        this.uiHandler = MyApplication.mapCache;
        this.isAuthLoginCallBack = isAuthLoginCallBack;
        // All three reporting switches are read from AdConfig once, here, so later config changes
        // do not reach an existing callback.
        this.shouldSendRequestError = AdConfig.get().getSendRequestError();
        this.shouldSendResponseError = AdConfig.get().getSendResponseError();
        this.shouldSend3rdPartyError = AdConfig.get().getSendThirdPartyError();
    }

    private final boolean shouldSendRequestError;
    private final boolean shouldSendResponseError;
    private final boolean shouldSend3rdPartyError;

    /**
     * Shows the email relogin prompt at most once per MainPage, because reloginPrompted is set
     * before the dialog is built. The context must be a MainPage, since any other type fails the
     * cast below; failure's 401 routing queues this only when it is one.
     */
    private void showEmailReloginDialog() {
        MainPage mainPage = ((MainPage)this.context);
        if(!(mainPage instanceof MainPage) || !mainPage.reloginPrompted) {
            if(mainPage instanceof MainPage) {
                mainPage.reloginPrompted = true;
            }
            JSONObject params = new JSONObject();
            try {
                params.putOpt("entryPoint", "CallBackFailure");
                params.putOpt("from", "CallBackFailure");
            }
            catch(JSONException jsonException) {
                jsonException.printStackTrace();
            }

            MixerBoxUtils.trackEvent(mainPage, "PromptEmailReLogin", params);
            // Pre-fills the field with the last stored email, or an empty string if none was
            // saved.
            String lastEmail = PreferenceCache.getString(mainPage, "lastuseremail", "");
            Dialog dialog = DialogFactory.createBottomSheetEditDialog(mainPage, mainPage.getResources().getString(R.string.btn_email_relogin), null, mainPage.getResources().getString(R.string.dialog_ok), mainPage.getResources().getString(R.string.dialog_cancel), new EmailSubmitListener(mainPage), new MainPageTask4(9, mainPage), lastEmail, "example@email.com", 0);
            // The soft input mode is set only while the activity is not finishing, but the dialog
            // is shown either way.
            if(!mainPage.isFinishing()) {
                dialog.getWindow().setSoftInputMode(5);
            }

            dialog.show();
        }
    }

    /**
     * Facebook relogin step; it needs a MainPage context, whose callbackManager is handed to
     * FacebookLoginHelper.relogin.
     */
    private void handleFailureAction() {
        MainPage mainPage = (MainPage)this.context;
        FacebookLoginHelper.relogin(mainPage, mainPage.callbackManager);
    }

    /**
     * Records a 429 as a non-fatal Crashlytics exception, with the response body and request URL
     * set as custom keys beforehand.
     */
    private void record429Error(String responseBody, String sourceUrl) {
        HashMap<String, String> keys = new HashMap<>();
        keys.put("responseBody", responseBody);
        keys.put("sourceResponse", sourceUrl);
        // Attach the keys to the next crash report and persist them
        for (java.util.Map.Entry<String, String> key : keys.entrySet()) {
            FirebaseCrashlytics.getInstance().setCustomKey(key.getKey(), key.getValue());
        }
        FirebaseCrashlytics.getInstance().recordException(new Exception("429 rate limit hit"));
    }

    /**
     * Used when the response body could not be read. It stores the IOException message and the URL
     * as custom keys, then records a non-fatal IOException; the message names
     * getVirtualCurrencyInfo when the URL contains that text.
     */
    private void recordHttpCallbackError(String errorMessage, String sourceUrl) {
        HashMap<String, String> keys = new HashMap<>();
        keys.put("errMsg", errorMessage);
        keys.put("sourceResponse", sourceUrl);
        for (java.util.Map.Entry<String, String> key : keys.entrySet()) {
            FirebaseCrashlytics.getInstance().setCustomKey(key.getKey(), key.getValue());
        }
        if(sourceUrl.contains("getVirtualCurrencyInfo")) {
            FirebaseCrashlytics.getInstance().recordException(new IOException("getVirtualCurrencyInfo response.body().string() "));
            return;
        }
        FirebaseCrashlytics.getInstance().recordException(new IOException(" response.body().string() "));
    }

    /**
     * Common failure path. For network failures, response and responseBody are null, so the
     * response reads below throw and are caught. Relogin routing and auth-login tracking run only
     * for failures that have a response, and relogin routing only when the context is a MainPage.
     * This base path does not read throwable; onFailure and onResponse both pass one.
     */
    public void failure(String responseBody, Response response, Throwable throwable) {
        if(this.context == null) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("statusCode", response.code());
            params.put("message", response.message());
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }

        if(response != null) {
            try {
                // A 401 outside the auth-login call is routed by the stored loginType. A missing
                // or unknown type queues nothing; the relogin steps need a MainPage.
                if(response.code() == 401 && !this.isAuthLoginCallBack) {
                    if(this.context instanceof MainPage) {
                        // A missing loginType reads as "", which matches no case. email and mb_id
                        // share one runnable and facebook gets another.
                        switch(PreferenceCache.getString(this.context, "loginType", "")) {
                            case "email": 
                            case "mb_id": {
                                this.runOnUIThread(new ActivityUiRunnable(this, 20));
                                break;
                            }
                            case "facebook": {
                                this.runOnUIThread(new UiTaskRunnable(this, 22));
                            }
                        }
                    }
                }
                else if(this.isAuthLoginCallBack) {
                    // Auth-login failures are tracked with the status and message gathered above.
                    MixerBoxUtils.trackEvent(this.context, "AuthLoginFailure", params);
                }
            }
            catch(Exception exception) {
                exception.printStackTrace();
            }
        }

        // Runs on every failure that has a context, after any relogin step has been queued.
        MixerBoxUtils.runMainPageUpdate(this.context);
    }

    @Override
    public void onFailure(Call call, IOException ioException) {
        // Reporting comes first and gets only the exception; failure then gets a null body and a
        // null response.
        this.sendServerError(null, ioException, call);
        this.failure(null, null, ioException);
    }

    @Override
    public void onResponse(Call call, Response response) {
        int code = response.code();
        // Stays empty if reading the body fails, so later steps see "" rather than null.
        String body = "";
        try {
            // An OkHttp body can be consumed only once, so every later step uses this string.
            body = response.body().string();
        }
        catch(IOException ioException) {
            this.recordHttpCallbackError(ioException.getMessage(), call.request().url().toString());
            ioException.printStackTrace();
        }

        // Any status outside 200–299 counts as failure; for example 304 and 401 both land here,
        // while 204 reaches success.
        if(code < 200 || code >= 300) {
            if(code == 429) {
                this.record429Error(body, call.request().url().toString());
            }

            // Passes the response and no throwable, so sendServerError takes only its response
            // branch.
            this.sendServerError(response, null, call);
            // The throwable carries the body text; the response makes relogin routing and
            // auth-login tracking run.
            this.failure(body, response, new Exception(body));
            return;
        }

        this.success(body, response, call.request());
    }

    /**
     * Static entry to the private Facebook relogin step, for code that holds only the callback.
     */
    public static void runHandleFailureAction(RequestCallbackBase callback) {
        callback.handleFailureAction();
    }

    /**
     * Static entry to the private email relogin dialog, for code that holds only the callback.
     */
    public static void runShowEmailReloginDialog(RequestCallbackBase callback) {
        callback.showEmailReloginDialog();
    }

    /**
     * Posts to the handler set in the constructor; a null runnable is ignored.
     */
    public void runOnUIThread(Runnable runnable) {
        if(runnable != null) {
            this.uiHandler.post(runnable);
        }
    }

    /**
     * Reports a failed call to the app tracker, Crashlytics and Firebase Analytics. The reports
     * split by host class and by whether a response (HTTP error) or a throwable (network error)
     * was given.
     */
    public void sendServerError(Response response, Throwable throwable, Call call) {
        String message = "";
        if(this.context == null) {
            return;
        }

        String function = "";
        try {
            // function is the URL's last path segment; for a path /api/list it is "list". It stays
            // "" if this throws.
            function = (String)call.request().url().pathSegments().get(call.request().url().pathSize() - 1);
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }

        String host = "";
        // Requests count as first-party unless the host is known to be someone else's
        int ownHost = 1;
        try {
            host = call.request().url().host();
            // ownHost stays 1 only when the host contains examplevendor or aws, or when reading
            // the host throws. Any other host sets it to 0 and is reported by the 3rdParty branch
            // below.
            if(!host.contains("examplevendor") && !host.contains("aws")) {
                ownHost = 0;
            }
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }

        if(ownHost != 0) {
            if(response != null) {
                try {
                    // Only the tracker event depends on shouldSendResponseError; the Crashlytics
                    // record and the Analytics event below are sent for every response error in
                    // this branch.
                    if(this.shouldSendResponseError) {
                        JSONObject params = new JSONObject();
                        params.put("statusCode", response.code());
                        params.put("function", function);
                        params.put("host", host);
                        MixerBoxUtils.trackEvent(this.context, "ResponseError", params);
                    }

                    int code = response.code();
                    FirebaseCrashlytics.getInstance().recordException(new JSONException("ResponseError"));
                    Bundle bundle = new Bundle();
                    bundle.putInt("statusCode", code);
                    bundle.putString("host", host);
                    bundle.putString("function", function);
                    FirebaseAnalytics.getInstance(this.context).logEvent("ResponseError", bundle);
                }
                catch(Exception exception) {
                    exception.printStackTrace();
                }
            }

            // In this branch, request errors go only to the tracker and only when the switch is
            // on; Crashlytics and Analytics get nothing.
            if(throwable != null && this.shouldSendRequestError) {
                try {
                    JSONObject params = new JSONObject();
                    params.put("message", throwable.getMessage());
                    params.put("function", function);
                    params.put("host", host);
                    MixerBoxUtils.trackEvent(this.context, "RequestError", params);
                }
                catch(Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        else {
            if(response != null) {
                try {
                    String url = call.request().url().toString();
                    int code = response.code();
                    // Here the switch gates only the tracker event; Crashlytics and Analytics are
                    // always sent, and statusCode goes into the bundle as a string.
                    if(this.shouldSend3rdPartyError) {
                        JSONObject params = new JSONObject();
                        params.put("statusCode", code);
                        params.put("host", host);
                        params.put("url", url);
                        MixerBoxUtils.trackEvent(this.context, "3rdPartyResponseError", params);
                    }

                    FirebaseCrashlytics.getInstance().recordException(new JSONException("3rdPartyResponseError"));
                    Bundle bundle = new Bundle();
                    bundle.putString("statusCode", "" + code);
                    bundle.putString("host", host);
                    bundle.putString("function", function);
                    FirebaseAnalytics.getInstance(this.context).logEvent("ThirdPartyResponseError", bundle);
                }
                catch(Exception exception) {
                    exception.printStackTrace();
                }
            }

            if(throwable != null) {
                try {
                    String errorMessage = throwable.getMessage();
                    // A null throwable message is sent as "".
                    if(errorMessage != null) {
                        message = errorMessage;
                    }

                    String url = call.request().url().toString();
                    if(this.shouldSend3rdPartyError) {
                        JSONObject params = new JSONObject();
                        params.put("message", message);
                        params.put("url", url);
                        params.put("host", host);
                        MixerBoxUtils.trackEvent(this.context, "3rdPartyRequestError", params);
                    }

                    FirebaseCrashlytics.getInstance().recordException(new JSONException("3rdPartyRequestError"));
                    Bundle bundle = new Bundle();
                    bundle.putString("message", message);
                    bundle.putString("host", host);
                    bundle.putString("function", function);
                    FirebaseAnalytics.getInstance(this.context).logEvent("ThirdPartyRequestError", bundle);
                }
                catch(Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    /**
     * Only a MainPage context does anything. A UI task is posted first, then the body is parsed as
     * a JSON object. Each value that has trace.onReceiveResponse hands that array to
     * handleUpdateActions. For {"a":{"trace":{"onReceiveResponse":[…]}},"b":{}}, a's actions run
     * and b is skipped.
     */
    public void success(String responseBody, Response response, Request request) {
        Context context = this.context;
        if(context == null) {
            return;
        }

        if(context instanceof MainPage) {
            MainPage mainPage = (MainPage)context;
            // Posted before parsing, so it runs even when the body is not JSON.
            this.runOnUIThread(new MainPageUiTask(8, mainPage));
            try {
                JSONObject result = new JSONObject(responseBody);
                Iterator<String> iterator = result.keys();
                while(iterator.hasNext()) {
                    String key = iterator.next();
                    // getJSONObject throws if a top-level value is not an object, which stops the
                    // loop for any remaining keys.
                    JSONObject entry = result.getJSONObject(key);
                    // isNull is true for a missing key as well as for an explicit JSON null.
                    if(entry.isNull("trace")) {
                        continue;
                    }

                    JSONObject trace = entry.getJSONObject("trace");
                    if(trace.isNull("onReceiveResponse")) {
                        continue;
                    }

                    JSONArray actions = trace.getJSONArray("onReceiveResponse");
                    MixerBoxUtils.handleUpdateActions(this.context, actions);
                }
            }
            catch(Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
