/*
 * Keeps the activity and the picked Credential, and on a tap works in a fixed order: dismiss, log,
 * then log in.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.auth.api.credentials.Credential;

import org.json.JSONObject;

import lanmevia.mb32.onboarding.OnBoardingActivity;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * "Continue" in the old user's alert on the onboarding screen: closes the alert and starts the
 * e-mail login with the picked account's address.
 */
public final class OldUserClickListener implements View.OnClickListener {
    public final int kind;
    public final OnBoardingActivity activity;
    public final Credential credential;

    public OldUserClickListener(int kind, OnBoardingActivity activity, Credential credential) {
        this.kind = kind;
        this.activity = activity;
        this.credential = credential;
    }

    @Override
    public final void onClick(View view) {
        // The alert may be absent, so a null dialog is skipped and the login still starts.
        if (activity.oldUserAlertDialog != null) {
            activity.oldUserAlertDialog.dismiss();
        }
        JSONObject eventObject = new JSONObject();
        // A JSON or tracking failure is swallowed, so the login below runs even when the event is
        // not logged.
        try {
            eventObject.put("action", "continue");
            MixerBoxUtils.trackEvent(activity, "oldUserAlertDialog", eventObject);
        } catch (Exception ignored) {
        }
        // The credential's id is passed as the e-mail address.
        activity.startEmailLogin(credential.getId(), "continue_with_email");
    }
}
