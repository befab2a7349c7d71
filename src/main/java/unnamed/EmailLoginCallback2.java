/*
 * Handles the reply to an email login request. On failure it clears the stored verify code,
 * reports the server's error code and message, and passes them to the AccountCallback, falling
 * back to code -1 when the body can't be read. On success it clears the verify code and id token,
 * saves the access token and the authLogin JSON to preferences, and sends a loginStatus event. It
 * then sets the login flags and runs onSuccess on the UI thread.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.content.Context;

import com.google.gson.Gson;

import lanmevia.mb32.model.AuthLoginResponse;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public final class EmailLoginCallback2 extends RequestCallbackBase {
    /**
     * Context used for preferences, tracking and error reports; it is separate from the context
     * handed to the base class.
     */
    public final Context context;
    public final String from;
    public final Runnable onSuccess;
    public final AccountCallback callback;

    @Override
    public final void failure(String string, Response response, Throwable throwable) {
        super.failure(string, response, throwable);
        // The verify code is read before it is cleared, so the error report still carries the code
        // that was tried.
        String value = AdConfig.getInstance().getMbVerifyCode();
        AdConfig.getInstance().setMbVerifyCode("");
        try {
            Gson gson = new Gson();
            // The error body is parsed as an AuthLoginResponse. If the error object is missing,
            // the chain throws and the report is skipped; the catch still tells the caller.
            AuthLoginResponse authLoginResponse = (AuthLoginResponse) gson.fromJson(string, AuthLoginResponse.class);
            LoginHelper.reportMbIdAuthError(this.context, "email_auth_login", authLoginResponse.getAuthLogin().getError().getCode(), authLoginResponse.getAuthLogin().getError().getMessage(), value, this.from);
            AccountCallback callback = this.callback;
            callback.onError(authLoginResponse.getAuthLogin().getError().getCode(), authLoginResponse.getAuthLogin().getError().getMessage(), authLoginResponse.getAuthLogin().getError());
        } catch (Exception exception) {
            // A network error or an unparsable body is passed on as code -1 with the failure's
            // message, as AuthConnectRequestCallback does.
            lanmevia.mb32.model.Error error = new lanmevia.mb32.model.Error();
            // The throwable's message wins when there is one; otherwise the parsing exception's
            // message is used, and String.valueOf turns a null message into the text "null".
            String message = throwable != null ? String.valueOf(throwable.getMessage()) : String.valueOf(exception.getMessage());
            error.setMessage(message);
            this.callback.onError(-1, message, error);
        }
    }

    @Override
    public final void success(String string, Response response, Request request) {
        Context context = this.context;
        super.success(string, response, request);
        AdConfig.getInstance().setMbVerifyCode("");
        AdConfig.getInstance().setMbIdToke("");

        try {
            Gson gson = new Gson();
            AuthLoginResponse authLoginResponse = (AuthLoginResponse) gson.fromJson(string, AuthLoginResponse.class);
            String value = authLoginResponse.getAuthLogin().getData().getEmailAuth().getAccessToken();
            // An empty token leaves any saved emailtoken untouched; a missing field throws and is
            // ignored the same way.
            if (!value.isEmpty()) {
                PreferenceCache.putString(context, "emailtoken", value);
            }
        } catch (Exception ignored) {
        }

        // The body is parsed again here, apart from the Gson step, so a token that can't be read
        // does not stop the event and status from being saved.
        try {
            JSONObject authLoginJson = new JSONObject(string);

            JSONObject eventData = new JSONObject();
            eventData.put("type", authLoginJson.getJSONObject("authLogin").optString("type"));
            eventData.put("email", authLoginJson.getJSONObject("authLogin").optString("email"));
            eventData.put("from", this.from);
            eventData.put("method", "authLogin");

            MixerBoxUtils.trackEvent(context, "loginStatus", eventData);
            PreferenceCache.putString(context, "loginType", authLoginJson.getJSONObject("authLogin").optString("type"));
            JSONObject authLogin = authLoginJson.getJSONObject("authLogin");
            String authLoginData = authLogin.toString();
            PreferenceCache.putString(context, "authloginstatus", authLoginData);
        } catch (Exception exception) {
            FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
            crashReporter.recordException(exception);
        }

        // These flags and onSuccess are applied even when both parsing steps failed.
        PreferenceCache.putBoolean(context, "isemaillogin", true);
        PreferenceCache.putBoolean(context, "islogin", true);
        PreferenceCache.putBoolean(context, "servererror", false);
        this.runOnUIThread(this.onSuccess);
    }

    /**
     * The first context goes to the base class together with true; the second is the one this
     * callback uses.
     */
    public EmailLoginCallback2(Context context, Context context2, String string, Runnable runnable, AccountCallback state) {
        super(context, true);
        this.context = context2;
        this.from = string;
        this.onSuccess = runnable;
        this.callback = state;
    }
}
