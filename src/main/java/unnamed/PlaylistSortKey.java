package unnamed;

import java.util.List;
import java.util.function.Function;

import lanmevia.mb32.classes.PlaylistItem;

/**
 * The sort key of a playlist in the order the server gave (PlaylistLoadCallback2): the position of
 * the playlist's id in that list of ids; playlists not in the list go last. Written for the build
 * from its caller.
 */
public final class PlaylistSortKey implements Function<PlaylistItem, Integer> {
    public final List ids;

    public PlaylistSortKey(List ids) {
        this.ids = ids;
    }

    @Override
    public final Integer apply(PlaylistItem playlist) {
        int index = ids == null || playlist == null ? -1 : ids.indexOf(playlist.id);
        return index < 0 ? Integer.MAX_VALUE : index;
    }
}
