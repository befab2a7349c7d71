package unnamed;

import android.content.Context;

import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * The login button of the login dialog (MixerBoxUtils.showLoginDialog): opens the login screen.
 */
public final class LoginDialogListener implements Runnable {
    public final Context context;

    public LoginDialogListener(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        MixerBoxUtils.startLoginWithBundle(this.context, null);
    }
}
