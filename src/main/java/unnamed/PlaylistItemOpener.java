/*
 * Deferred task that opens a playlist's song list on the owner's main page and starts loading its
 * songs. Running it opens the song fragment for the item's id, attaches the item to that fragment,
 * and fetches songs with the stored title, position and animate flag. It then reveals the playlist
 * only if revealAfter is set.
 */
package unnamed;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.fragments.SongFragment;

public final class PlaylistItemOpener implements Runnable {
  public final PlaylistFetchCallback owner;
  public final PlaylistItem item;
  public final ListeningSource.BrowsingPage listener;
  public final String source;
  public final boolean scrollToTop;
  public final String title;
  public final int position;
  public final boolean animate;
  public final boolean revealAfter;

  public PlaylistItemOpener(
      PlaylistFetchCallback playlistFetchCallback,
      PlaylistItem item,
      ListeningSource.BrowsingPage listener,
      String source,
      boolean scrollToTop,
      String title,
      int position,
      boolean animate,
      boolean revealAfter) {
    this.owner = playlistFetchCallback;
    this.item = item;
    this.listener = listener;
    this.source = source;
    this.scrollToTop = scrollToTop;
    this.title = title;
    this.position = position;
    this.animate = animate;
    this.revealAfter = revealAfter;
  }

  @Override
  public final void run() {
    PlaylistFetchCallback owner = this.owner;
    // Fails fast with a NullPointerException when there is no owner, before any page work starts.
    owner.getClass();
    PlaylistItem item = this.item;
    MainPage page = owner.page;
    SongFragment fragment =
        page.openPlaylistSongs(item.id, false, listener, false);
    fragment.playlist = item;
    final boolean loggedIn = page.session.isLoggedIn;
    // scrollToTop only matters for a logged-out session or the relatedMusic source, where true
    // passes 0; every other case passes -1.
    if (!loggedIn || "relatedMusic".equals(source)) {
      if (this.scrollToTop) {
        fragment.fetchPlaylistSongs(this.title, 0, this.position, this.animate);
      } else {
        fragment.fetchPlaylistSongs(this.title, -1, this.position, this.animate);
      }
    } else {
      fragment.fetchPlaylistSongs(this.title, -1, this.position, this.animate);
    }
    if (this.revealAfter) {
      // This is the item assigned to the fragment above.
      page.revealPlaylist(fragment.playlist);
    }
  }
}
