package unnamed;

import android.view.View;

import lanmevia.mb32.onboarding.EmailVerificationLoginActivity;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * The outcome of the verification page's login status check, run on the UI thread: a login
 * tracks "verify" and goes on to the app as a logged-in user; otherwise the page is ready for
 * another check.
 */
public final class EmailLoginStatusCallback {
    public final EmailVerificationLoginActivity activity;
    public final String userEmail;
    public final String from;
    public final String redirectFrom;
    public final boolean manually;

    public EmailLoginStatusCallback(EmailVerificationLoginActivity activity, String userEmail, String from, String redirectFrom, boolean manually) {
        this.activity = activity;
        this.userEmail = userEmail;
        this.from = from;
        this.redirectFrom = redirectFrom;
        this.manually = manually;
    }

    public final void onLoggedIn() {
        activity.isRequesting = false;
        activity.trackEvent("verify", manually);
        PreferenceCache.putBoolean(activity, "isemaillogin", true);
        MixerBoxUtils.openLoginActivity(activity, true, activity.intentExtras);
    }

    public final void onNotLoggedIn() {
        activity.isRequesting = false;
        if (activity.binding != null) {
            activity.binding.progressBar.setVisibility(View.GONE);
            activity.binding.cancelButton.setVisibility(View.VISIBLE);
            activity.binding.cancelButton.setEnabled(true);
        }
    }
}
