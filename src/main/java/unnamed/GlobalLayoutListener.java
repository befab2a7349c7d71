package unnamed;

import android.view.ViewTreeObserver;

import lanmevia.mb32.onboarding.OnBoardingActivity;

/**
 * Keeps the grid suggestion popup as wide as the onboarding's e-mail input whenever the input is
 * laid out.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final OnBoardingActivity activity;

    public GlobalLayoutListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        if (activity.autoCompletePopup != null && activity.binding != null) {
            activity.autoCompletePopup.setWidth(activity.binding.emailInput.getWidth());
        }
    }
}
