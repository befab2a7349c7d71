package unnamed;

import java.util.ArrayList;

import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;

/**
 * Posted on the EventBus to play a queue of songs from a playlist, starting at position. Written
 * for the build from its posters (song page, song list helpers).
 */
public final class PlayQueueEvent {
    public final PlaylistItem playlist;
    public final int position;
    public final ArrayList<SongItem> songs;
    public final boolean playNow;
    public final ListeningSource.WindowPlayType playType;
    public boolean fromAlbum = false;

    public PlayQueueEvent(PlaylistItem playlist, int position, ArrayList<SongItem> songs, boolean playNow,
                          ListeningSource.WindowPlayType playType) {
        this.playlist = playlist;
        this.position = position;
        this.songs = songs;
        this.playNow = playNow;
        this.playType = playType;
    }
}
