package unnamed;

import java.util.ArrayList;

import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;

/**
 * Posted on the EventBus to open the reorder page for a playlist's songs. Written for the build
 * from its poster, SongFragment.
 */
public final class ReorderEvent {
    public final PlaylistItem playlist;
    public final ArrayList<SongItem> songs;

    public ReorderEvent(PlaylistItem playlist, ArrayList<SongItem> songs) {
        this.playlist = playlist;
        this.songs = songs;
    }
}
