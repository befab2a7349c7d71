/*
 * Receives a history song count and turns it into a history playlist on the song fragment. It then
 * starts loading that playlist's songs with the stored autoplay choice.
 */
package unnamed;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class HistoryPlaylistConsumer implements Listener2 {
    public final MainPage mainPage;
    public final SongFragment songFragment;
    public final boolean autoPlay;

    @Override
    public final void accept(Object event) {
        // The event must be an Integer; another type throws ClassCastException, and null fails at
        // intValue.
        Integer count = (Integer) event;
        int pageMode = MainPage.pageMode;
        MainPage mainPage = this.mainPage;
        int size = count.intValue();
        String cover = "";
        // The latest cover is looked up only when the count is positive; an empty history keeps an
        // empty cover.
        if (size > 0) {
            cover = "" + mainPage.getHistoryManager().getLatestCover() + "";
        }
        // The fixed id "PLAYLISTHISTORYID" is also passed to the song load below; the count is
        // stored as text, for example 12 becomes "12".
        PlaylistItem item = new PlaylistItem("PLAYLISTHISTORYID", mainPage.getResources().getString(R.string.history), mainPage.userId, mainPage.userName, "" + count, "", cover, false);
        SongFragment songFragment = this.songFragment;
        // The playlist is assigned before loading starts.
        songFragment.playlist = item;
        MixerBoxUtils.loadPlaylistSongs(mainPage, "PLAYLISTHISTORYID", this.autoPlay, songFragment, 0);
    }

    public HistoryPlaylistConsumer(MainPage mainPage, SongFragment songFragment, boolean autoPlay) {
        this.mainPage = mainPage;
        this.songFragment = songFragment;
        this.autoPlay = autoPlay;
    }
}
