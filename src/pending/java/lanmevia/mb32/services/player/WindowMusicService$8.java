package lanmevia.mb32.services.player;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import lanmevia.mb32.utils.MixerBoxConstants;
import lanmevia.mb32.utils.MixerBoxUtils;

// anonymous class of class "WindowMusicService"
final class WindowMusicService$8 extends WebViewClient {
    final WindowMusicService service;

    WindowMusicService$8(final WindowMusicService service) {
        this.service = service;
    }

    // whether to override the loading of the a new URL. Return true if you have handled this event. If you return false, the URL will be loaded by the current WebView object.
    @Override
    public final boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
        // within domain of pages in webview
        if(service.isInWhitelist(url)) {
            MixerBoxUtils.h(service, "WebViewRedirectUrl");
            // Allowed pages load in place, and each redirect is traced.
            return false;
        }
        // the url is not from pages in webview so we have to load it
        if(WindowMusicService.isPlayerActive(service)) {
            service.prepareUrl();
            // Only the lock, fullscreen and enlarged states are minimised, so the dialog opened
            // next is visible.
            if(WindowMusicService.getPlayerState(service) == WindowMusicService.WindowPlayerState.WINDOW_PLAYER_STATE_LOCK.ordinal() || WindowMusicService.getPlayerState(service) == WindowMusicService.WindowPlayerState.WINDOW_PLAYER_STATE_FULLSCREEN.ordinal() || WindowMusicService.getPlayerState(service) == WindowMusicService.WindowPlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal())
                // close player if it's showing
                service.minimizePlayer();
            service.sendPlayerMessage(MixerBoxConstants.PlayerMessageId.MSG_PLAYER_OPEN_URL_IN_DIALOG.ordinal(), url);
        }
        // Any other URL is never loaded in the WebView; when the player is inactive it is dropped
        // entirely.
        return true;
    }
}
