package unnamed;

import android.view.View;

import lanmevia.mb32.onboarding.OnBoardingActivity;

/**
 * Clicks on the onboarding page's views. Kind 1, the account picker line: opens the account picker
 * (RequestBuilder.showAccountPicker, as the continue button does with an empty e-mail field), whose
 * pick comes back to OnBoardingActivity.onActivityResult. Written for the build from its caller
 * (ScrollToEpisodeTask 18).
 */
public final class OnBoardingClickListener implements View.OnClickListener {
    public final OnBoardingActivity activity;
    public final int kind;

    public OnBoardingClickListener(OnBoardingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
            default:
                activity.hideKeyboard();
                RequestBuilder.showAccountPicker(activity, activity.fromSource);
                break;
        }
    }
}
