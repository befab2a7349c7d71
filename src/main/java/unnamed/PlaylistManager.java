package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.rxjava3.core.Completable;
import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * The user's playlists as the main page holds them, and the writes of songs into the local
 * (own) playlists. Written for the build from its callers (the add-to-playlist dialog, the
 * library's playlist rows); the songs go to the page's message store
 * (signed in, to the account's playlist on the server).
 */
public final class PlaylistManager {
    public final MainPage page;
    /** The same list as MainPage.playlists. */
    public final ArrayList<PlaylistItem> playlists;

    public PlaylistManager(MainPage page, ArrayList<PlaylistItem> playlists) {
        this.page = page;
        this.playlists = playlists;
    }

    /** Whether playlistId is one of the user's own playlists (MainPage.isMyPlaylist). */
    public boolean isOwnPlaylist(String playlistId) {
        return page.isMyPlaylist(playlistId);
    }

    /**
     * Appends songs to the playlist playlistId when subscribed to: signed in, the account's playlist on
     * the server (MixerBoxUtils.batchAddSongs, whose answer tells the bus); else the local one, and then
     * the bus (event 24: the playlists' counts changed).
     */
    public Completable addSongs(final String playlistId, final List<SongItem> songs) {
        if (page.session.isLoggedIn) {
            return Completable.fromAction(() -> MixerBoxUtils.batchAddSongs(page, null, playlistId, page.getPlaylistTitle(playlistId), new ArrayList<>(songs)));
        }
        return Completable.fromAction(() -> {
            page.getMessageStore().insertSongsNow(playlistId, songs);
            EventBus.getDefault().post(new BusEvent(24));
        });
    }

    /** Appends one song (its name, source, duration, YouTube id and thumbnail) to the playlist playlistId (as addSongs). */
    public Completable addSong(String playlistId, String name, int source, String duration, String youtubeId, String thumbnail) {
        ArrayList<SongItem> songs = new ArrayList<>();
        songs.add(new SongItem(0, "", name, source, duration, youtubeId, thumbnail));
        return addSongs(playlistId, songs);
    }
}
