/*
 * Runnable that hands a song list to a SongFragment. When showAll is set and the stored song sort
 * order is MANUALLY, it also reorders the songs.
 */
package unnamed;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.fragments.SongFragment;

public final class SongListUpdater implements Runnable {
  public final SongFragment songFragment;
  public final ArrayList songs;
  public final boolean showAll;
  public final MainPage mainPage;

  public SongListUpdater(SongFragment songFragment, ArrayList songs, boolean showAll, MainPage mainPage) {
    this.songFragment = songFragment;
    this.songs = songs;
    this.showAll = showAll;
    this.mainPage = mainPage;
  }

  @Override
  public final void run() {
    // The refresh always runs first; the manual reorder, when it happens, follows it.
    this.songFragment.refreshSongList(this.songs);
    if (this.showAll && SortOrderUtils.loadSortOrder(this.mainPage, SortOrderUtils.SortTarget.SONG) == SortOrderUtils.SortOrder.MANUALLY) {
      this.songFragment.reorderSongs();
    }
  }
}
