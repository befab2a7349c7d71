/*
 * Handles a click on the lock-screen view. When the view holds a pending title, it hides the view
 * and minimizes the service's window connection if there is one. It then either opens the title as
 * a URL at once or stores it on the service, depending on the service's screen state.
 */
package unnamed;

import android.view.View;

import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.utils.AppUtils;

public final class PlayCurrentSongClickListener implements View.OnClickListener {
    public final LockScreenView owner;

    public PlayCurrentSongClickListener(LockScreenView lockScreenView) {
        this.owner = lockScreenView;
    }

    @Override
    public final void onClick(View view) {
        if (this.owner.pendingTitle != null) {
            LockScreenView.hide(this.owner);
            // The owner's context is cast to the service, so a view built with any other context
            // fails here with a ClassCastException.
            MixerBoxMusicPlayerService mixerBoxMusicPlayerService = (MixerBoxMusicPlayerService) this.owner.context;
            if (mixerBoxMusicPlayerService.windowConnectionState != null) {
                mixerBoxMusicPlayerService.windowConnectionState.minimize();
            }
            String str = this.owner.pendingTitle;
            AppUtils.ScreenState screenState = mixerBoxMusicPlayerService.screenState;
            // While the system lock is showing, the URL is only stored with its flag set for
            // later. Screen states other than these two do nothing.
            if (screenState == AppUtils.ScreenState.SCREEN_ON_SYSTEM_LOCK) {
                mixerBoxMusicPlayerService.pendingUrl = str;
                mixerBoxMusicPlayerService.pendingFlag = true;
            } else if (screenState == AppUtils.ScreenState.SCREEN_ON) {
                mixerBoxMusicPlayerService.openUrl(str);
            }
        }
    }
}
