/*
 * On click, sets the service's playerReady, seekUpdatesEnabled and pageLoaded flags to false and
 * then reloads the player page in the service's WebView.
 */
package unnamed;

import android.view.View;

import lanmevia.mb32.player.WindowMusicService;

public final class YoutubePlayerClickListener implements View.OnClickListener {
   public final WindowMusicService service;

   @Override
   public final void onClick(View view) {
      String[] qualityLabels = WindowMusicService.qualityLabels;
      WindowMusicService service = this.service;
      service.playerReady = false;
      service.seekUpdatesEnabled = false;
      service.pageLoaded = false;
      // The flags are cleared before loadUrl, so they are already false when the new load begins.
      service.webView.loadUrl("https://static.media-cdn.example/android/yt_android.min.b.v13.html");
   }

   public YoutubePlayerClickListener(WindowMusicService service) {
      this.service = service;
   }
}
