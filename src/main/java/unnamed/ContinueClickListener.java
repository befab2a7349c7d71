package unnamed;

import android.view.View;

import lanmevia.mb32.onboarding.OnBoardingActivity;

/**
 * "Continue with e-mail" in the onboarding's "already have an account" popup: closes the popup
 * and opens the e-mail sheet. kind 0 is the only one.
 */
public final class ContinueClickListener implements View.OnClickListener {
    public final OnBoardingActivity activity;
    public final int kind;

    public ContinueClickListener(OnBoardingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.trackLoginButtonClick("continue_with_email");
        if (activity.haveAccountPopup != null && activity.haveAccountPopup.isShowing()) {
            activity.haveAccountPopup.dismiss();
        }
        activity.showContinueWithEmailDialog();
    }
}
