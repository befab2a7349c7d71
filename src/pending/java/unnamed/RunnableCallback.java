/*
 * Opens a song fragment's playlist on the main page when run. Nothing happens unless showSongs is
 * true and the fragment's playlist has at least one item, so an empty playlist is never opened.
 */
package unnamed;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.fragments.SongFragment;

public final class RunnableCallback implements Runnable {

    public final MainPage mainPage;
    public final boolean showSongs;
    public final SongFragment songFragment;

    public RunnableCallback(MainPage mainPage, SongFragment songFragment, boolean showSongs) {
        this.mainPage = mainPage;
        this.showSongs = showSongs;
        this.songFragment = songFragment;
    }

    @Override
    public final void run() {
        int count = MainPage.instanceCount;
        mainPage.getClass();
        if (this.showSongs) {
            SongFragment songFragment = this.songFragment;
            if (!songFragment.playlist.items.isEmpty()) {
                mainPage.openPlaylist(songFragment.playlist);
            }
        }
    }

}
