package unnamed;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;

/**
 * The user's playlists as the main page holds them, and the writes of songs into the local
 * (own) playlists. Written for the build from its callers (the add-to-playlist dialog, the
 * library's playlist rows); the songs go to the page's message store.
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

    /** Appends songs to the local playlist playlistId when subscribed to. */
    public Completable addSongs(final String playlistId, final List<SongItem> songs) {
        return Completable.fromAction(() -> page.getMessageStore().insertSongsNow(playlistId, songs));
    }

    /** Appends one song (its name, source, duration, YouTube id and thumbnail) to the local playlist playlistId. */
    public Completable addSong(String playlistId, String name, int source, String duration, String youtubeId, String thumbnail) {
        ArrayList<SongItem> songs = new ArrayList<>();
        songs.add(new SongItem(0, "", name, source, duration, youtubeId, thumbnail));
        return addSongs(playlistId, songs);
    }
}
