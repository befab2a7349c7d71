/*
 * Click handler that stops playback, hides the mini player and resets the web view. Only then does
 * it pass a fixed page address to evaluateJs, so the page loads into the reset view.
 */
package lanmevia.mb32.services.player;

import android.view.View;

// anonymous class of class "WindowMusicService"
final class WindowMusicService$6 implements View.OnClickListener {
    final WindowMusicService service;

    WindowMusicService$6(final WindowMusicService service) {
        this.service = service;
    }

    @Override
    public final void onClick(final View v) {
        // stop play
        service.stopPlayback();
        service.hideMiniPlayer();
        // reset webview
        service.resetWebView();
        service.evaluateJs("http://static.player.example/android/yt_android.min.b.v13.html");
    }
}
