/*
 * Click handler that asks the window music service's client to open the YouTube home page in a
 * dialog, shrinking the player first if it is enlarged.
 */
package unnamed;

import android.view.View;

import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.AppUtils;

public final class YoutubeOpenClickListener implements View.OnClickListener {
    public final WindowMusicService service;

    public YoutubeOpenClickListener(WindowMusicService windowMusicService) {
        this.service = windowMusicService;
    }

    @Override
    public final void onClick(View view) {
        WindowMusicService service = this.service;
        // playerState is held as an int, so it is compared against the enum constant's ordinal.
        if (service.playerState == WindowMusicService.PlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal()) {
            service.shrinkPlayer();
        }
        service.sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_OPEN_URL_IN_DIALOG.ordinal(), "https://www.youtube.com");
    }
}
