package unnamed;

import android.os.Bundle;

import org.json.JSONArray;

import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;

/**
 * The extras with which a local notification opens MainPage on its playlist or song: the same keys
 * as LocalNotificationService's playlistBundle and songBundle, with the given trace.
 */
public final class NotificationBundles {
    private NotificationBundles() {
    }

    public static Bundle forPlaylist(PlaylistItem parsed, JSONArray trace) {
        Bundle b = new Bundle();
        b.putString("from", "local");
        b.putInt("tab", 2);
        b.putString("trace", trace.toString());
        b.putString("playlistId", parsed.id);
        b.putString("playlistName", parsed.name);
        b.putString("itemCount", parsed.itemCount);
        b.putString("artistId", parsed.ownerId);
        b.putString("artist", parsed.ownerName);
        b.putString("url", parsed.cover);
        return b;
    }

    public static Bundle forSong(SongItem song, JSONArray trace) {
        Bundle b = new Bundle();
        b.putString("from", "local");
        b.putInt("tab", 2);
        b.putString("trace", trace.toString());
        b.putString("musicId", song.youtubeId);
        return b;
    }
}
