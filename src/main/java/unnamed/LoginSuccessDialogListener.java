package unnamed;

import lanmevia.mb32.onboarding.EmailVerificationLoginActivity;

/**
 * "OK" in the e-mail login success dialog: the dialog is shown once, and the verification page
 * closes.
 */
public final class LoginSuccessDialogListener implements Runnable {
    public final EmailVerificationLoginActivity activity;

    public LoginSuccessDialogListener(EmailVerificationLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PreferenceCache.putBoolean(activity, "shouldshowemailloginsuccessdialog", false);
        activity.finish();
    }
}
