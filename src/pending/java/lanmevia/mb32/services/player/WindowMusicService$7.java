/*
 * Click handler that minimizes the player if it is showing. It then sends a player message asking
 * to open a fixed site address in a dialog, so the dialog is not covered by the player.
 */
package lanmevia.mb32.services.player;

import android.view.View;

import lanmevia.mb32.utils.MixerBoxConstants;

// anonymous class of class "WindowMusicService"
final class WindowMusicService$7 implements View.OnClickListener {
    final WindowMusicService service;

    WindowMusicService$7(final WindowMusicService service) {
        this.service = service;
    }

    @Override
    public final void onClick(final View v) {
        if(service.isPlayerShowing())
            service.minimizePlayer();
        service.sendPlayerMessage(MixerBoxConstants.PlayerMessageId.MSG_PLAYER_OPEN_URL_IN_DIALOG.ordinal(), "https://www.youtube.com");
    }
}
