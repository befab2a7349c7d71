package unnamed;

import java.util.ArrayList;

import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;

/**
 * Posted on the EventBus to play songs of the device (content resolver, MP3 artist or album) from
 * position. Written for the build from its poster, SongFragment.
 */
public final class LocalPlayEvent {
    public final int position;
    public final int startTime;
    public final ArrayList<SongItem> songs;
    public final PlaylistItem playlist;
    public final boolean shuffle;

    public LocalPlayEvent(int position, int startTime, ArrayList<SongItem> songs, PlaylistItem playlist, boolean shuffle) {
        this.position = position;
        this.startTime = startTime;
        this.songs = songs;
        this.playlist = playlist;
        this.shuffle = shuffle;
    }
}
