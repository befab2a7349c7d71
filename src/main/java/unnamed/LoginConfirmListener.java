package unnamed;

import androidx.fragment.app.FragmentActivity;

import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * The OK button of a login prompt (MixerBoxUtils.showLoginPrompt): opens the login screen.
 */
public final class LoginConfirmListener implements Runnable {
    public final FragmentActivity activity;

    public LoginConfirmListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MixerBoxUtils.startLoginWithBundle(this.activity, null);
    }
}
