package unnamed;

import android.view.View;

/**
 * The lock screen's "more" button: shows or hides the popup button that turns the player's lock
 * screen off (LockScreenTurnOffListener hides it again, as does a drag on the lock screen).
 */
public final class MoreClickListener implements View.OnClickListener {
    public final LockScreenView playerHolder;

    public MoreClickListener(LockScreenView lockScreenView) {
        this.playerHolder = lockScreenView;
    }

    @Override
    public final void onClick(View view) {
        View turnOff = this.playerHolder.turnOffButton;
        turnOff.setVisibility(turnOff.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
