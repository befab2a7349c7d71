/*
 * Captures a page, label and song; when run, it passes the label and song to that page's
 * startWaitingSongToPreparePlay.
 */
package unnamed;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;

public final class MainPageSongRunnable implements Runnable {

  public final MainPage page;
  public final String label;
  public final SongItem song;


  public MainPageSongRunnable(
      MainPage mixerBoxMusicList, String label, SongItem song) {
    this.page = mixerBoxMusicList;
    this.label = label;
    this.song = song;
  }

  @Override
  public final void run() {
    page.startWaitingSongToPreparePlay(label, song);
  }
}
