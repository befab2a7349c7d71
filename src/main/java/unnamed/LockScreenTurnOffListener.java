/*
 * Click handler for a lock screen view's turn-off button: it hides the button, stores false under
 * the "turnonlockscreen" preference, logs a tracking event and then hides the lock screen view
 * through LockScreenView.hide.
 */
package unnamed;

import android.view.View;

import lanmevia.mb32.utils.MixerBoxUtils;

public final class LockScreenTurnOffListener implements View.OnClickListener {

    public final LockScreenView owner;

    public LockScreenTurnOffListener(LockScreenView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        LockScreenView view = this.owner;
        view.turnOffButton.setVisibility(View.GONE);
        PreferenceCache.putBoolean(view.context, "turnonlockscreen", false);
        MixerBoxUtils.trackEvent(view.context, "TurnOffLocksScreenInPopup", null);
        LockScreenView.hide(view);
    }
}
