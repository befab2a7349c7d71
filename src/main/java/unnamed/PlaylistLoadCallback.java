/*
 * Handles a successful playlist request by storing the parsed songs and the playlist's metadata on
 * the main page. When nothing is playing and the list is not empty, it then posts a follow-up task
 * to the UI thread. The base callback's success runs first. Metadata comes from the response's
 * getVector object, and each field falls back to an empty string or false.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public final class PlaylistLoadCallback extends RequestCallbackBase {
    public final MainPage page;
    public final String playlistId;

    @Override
    public final void success(String body, Response response, Request request) {
        // Stays empty and is passed as the sixth PlaylistItem argument.
        String result = "";
        super.success(body, response, request);
        MainPage mainPage = this.page;
        // The song list is replaced before the metadata is parsed, so it is set even when the JSON
        // parsing below fails.
        mainPage.playlistSongs = new ArrayList<>(MixerBoxUtils.parseSongItems(body, null));
        Throwable th;
        String name = "";
        String owner = name;
        String ownerName = owner;
        String itemCount = ownerName;
        String thumbnailHQ = itemCount;
        boolean isAlbum = false;
        try {
            JSONObject vectorJson = new JSONObject(body).getJSONObject("getVector");
            name = vectorJson.optString("name", "");
            owner = vectorJson.optString("owner", "");
            ownerName = vectorJson.optString("ownerName", "");
            itemCount = vectorJson.optString("itemCount", "");
            thumbnailHQ = vectorJson.optString("thumbnailHQ", "");
            isAlbum = vectorJson.optBoolean("isAlbum", false);
        } catch (Exception e) {
            // If the body is not JSON or has no getVector, the fields keep whatever was read
            // before the failure. The same store-and-check steps as the normal path then run.
            th = e;
            th.printStackTrace();
            mainPage.currentPlaylist = new PlaylistItem(this.playlistId, name, owner, ownerName, itemCount, result, thumbnailHQ, isAlbum);
            SongItem currentSong = RecentlyPlayedCarousels.getInstance().currentSong;
            if (currentSong == null) {
                currentSong = mainPage.playerBinder != null ? mainPage.playerBinder.getCurrentSong() : null;
            }
            if (currentSong != null) {
                return;
            }
            if (mainPage.playlistSongs.size() > 0) {
                runOnUIThread(new FailureTask(this, 15));
                return;
            }
            return;
        }
        mainPage.currentPlaylist = new PlaylistItem(this.playlistId, name, owner, ownerName, itemCount, result, thumbnailHQ, isAlbum);
        // The current song comes from the carousel singleton first, then from the player binder if
        // one is bound. Finding a song ends the method without posting anything.
        SongItem currentSong = RecentlyPlayedCarousels.getInstance().currentSong;
        if (currentSong == null) {
            currentSong = mainPage.playerBinder != null ? mainPage.playerBinder.getCurrentSong() : null;
        }
        if (currentSong != null) {
            return;
        }
        if (mainPage.playlistSongs.size() > 0) {
            runOnUIThread(new FailureTask(this, 15));
        } else {
            return;
        }
    }

    public PlaylistLoadCallback(MainPage mainPage, Context context, String playlistId) {
        super(context);
        this.page = mainPage;
        this.playlistId = playlistId;
    }
}
