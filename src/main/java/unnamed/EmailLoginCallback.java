/*
 * Handles the response of an email-login check by reading the authLogin object from the JSON body.
 * When the user is not yet logged in but has a stored user id, it completes the login and runs the
 * success action on the UI thread. Every other outcome, including JSON errors and request
 * failures, runs the failure action and logs a checkEmailLoginAgain event built from the response.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import lanmevia.mb32.account.AccountHelper;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class EmailLoginCallback extends RequestCallbackBase {

    public final Context context;
    public final Runnable onSuccessAction;
    public final Bundle extras;
    public final Runnable onFailureAction;

    public EmailLoginCallback(Context baseContext, Context context, Runnable onSuccessAction,
            Bundle extras, Runnable onFailureAction) {
        // baseContext goes to the base class, while the separate context is the one used for
        // account checks, preferences and logging.
        super(baseContext, true);
        this.context = context;
        this.onSuccessAction = onSuccessAction;
        this.extras = extras;
        this.onFailureAction = onFailureAction;
    }

    @Override
    public final void success(String responseString, Response response, Request request) {
        Context context = this.context;
        super.success(responseString, response, request);
        try {
            JSONObject loginJson = new JSONObject(responseString).getJSONObject("authLogin");
            // A non-null type selects the typed path, which accepts only type email with a
            // non-empty identifier and logs in with the stored extras; without a type, the email
            // is read from data.user instead.
            if (!loginJson.isNull("type")) {
                if (loginJson.optString("type", "").equals("email")) {
                    String id = loginJson.optString("identifier");
                    if (!AccountHelper.isLoggedIn(context) && !TextUtils.isEmpty(AccountHelper.getUserId(context))
                            && !TextUtils.isEmpty(id)) {
                        AccountHelper.handleLogin(context, extras);
                        runOnUIThread(onSuccessAction);
                        // Returning here stops the failure action and the event below from also
                        // running.
                        return;
                    }
                }
            } else {
                String existingEmail =
                        loginJson.getJSONObject("data").getJSONObject("user").optString("email");
                // The email is cached before the login check, so it is stored even when the login
                // is not completed.
                PreferenceCache.putString(context, "useremail", existingEmail);
                if (!AccountHelper.isLoggedIn(context) && !TextUtils.isEmpty(AccountHelper.getUserId(context))
                        && !TextUtils.isEmpty(existingEmail)) {
                    AccountHelper.handleLogin(context, (Bundle) null);
                    runOnUIThread(onSuccessAction);
                    return;
                }
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        runOnUIThread(onFailureAction);
        MixerBoxUtils.logEvent(context,
                "checkEmailLoginAgain", LoginHelper.toFailResponseJson(responseString));
    }

    @Override
    public final void failure(String responseString, Response response, Throwable throwable) {
        runOnUIThread(onFailureAction);
        JSONObject dataObj = LoginHelper.toFailResponseJson(responseString);
        MixerBoxUtils.logEvent(context, "checkEmailLoginAgain", dataObj);
    }
}
