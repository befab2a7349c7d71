/*
 * Handles the outcomes of a re-login flow for one activity and email. Received credentials go,
 * together with the email stored at construction, to AccountHelper.authorize. Notices and failures
 * are shown on the UI thread through ActivityMessageTask, and error messages are recorded as a
 * reLoginError event through MixerBoxUtils.trackEvent.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import lanmevia.mb32.account.AccountHelper;
import lanmevia.mb32.model.EmailAuthorizationModel;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class ReLoginCallback implements ReLoginListener {
    public final Activity activity;
    public final String email;

    public ReLoginCallback(FragmentActivity activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public final void onCredentialsReceived(@NonNull String idToken, @NonNull String authCode, @NonNull String name,
            @Nullable EmailAuthorizationModel model, @NonNull AuthCallback oAuthCallback) {
        // The email comes from the constructor rather than from the callback arguments; name and
        // authCode are not passed on.
        AccountHelper.authorize(idToken, this.email, model, oAuthCallback, activity);
    }

    @Override
    public final void showNotice(@NonNull String errorMessage) {
        // runOnUiThread lets this be called from a background thread. showNotice and showFailure
        // both post the same task built with 11.
        activity.runOnUiThread(new ActivityMessageTask(11, activity, errorMessage));
    }

    @Override
    public final void showFailure(@NonNull String errorMessage) {
        activity.runOnUiThread(new ActivityMessageTask(11, activity, errorMessage));
    }

    @Override
    public final void reportError(@NonNull String errorMessage) {
        // JSONObject.put declares a checked JSONException, so the event is built inside the try.
        // Any failure is printed and not rethrown, so reportError never throws to its caller.
        try {
            JSONObject object = new JSONObject();
            object.put("errorMessage", errorMessage);
            MixerBoxUtils.trackEvent(activity, "reLoginError", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
