package unnamed;

import lanmevia.mb32.onboarding.OnBoardingActivity;

/**
 * The OK of the onboarding page's e-mail bounce dialog (DispatchRunnable7): the address was refused,
 * so the e-mail field takes the focus again with its text selected, ready to be corrected. Written
 * for the build from its caller.
 */
public final class OnBoardingAction implements Runnable {
    public final OnBoardingActivity activity;
    public final int kind;

    public OnBoardingAction(OnBoardingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.binding == null) {
            return;
        }
        activity.binding.emailInput.requestFocus();
        activity.binding.emailInput.selectAll();
    }
}
