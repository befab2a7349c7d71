/*
 * Handles the response to a playlist fetch. On success it parses the songs and the playlist
 * metadata under "getVector". It works out where to start playing, then posts a
 * PlaylistAddRunnable to the UI thread. On failure it only shows an error toast, and only when
 * showErrorOnFailure is set. Two contexts are kept: requestContext goes to the base class, while
 * context is the one that PlaylistAddRunnable later casts to MainPage.
 */
package lanmevia.mb32.utils;

import android.content.Context;

import java.util.ArrayList;

import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.classes.SongItem;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import unnamed.ErrorToast;
import unnamed.ListeningSource;
import unnamed.RequestCallbackBase;

public final class PlaylistFetchCallback extends RequestCallbackBase {
    public PlaylistFetchCallback(Context requestContext, SongItem song, String playlistId, String youtubeId, ListeningSource.EntrySource entrySource, Context context, boolean showErrorOnFailure) {
        super(requestContext);
        this.song = song;
        this.playlistId = playlistId;
        this.youtubeId = youtubeId;
        this.entrySource = entrySource;
        this.context = context;
        this.showErrorOnFailure = showErrorOnFailure;
    }

    @Override
    public final void failure(String responseBody, Response response, Throwable error) {
        super.failure(responseBody, response, error);
        new JSONObject();
        if (showErrorOnFailure) {
            ErrorToast toast = new ErrorToast(context, 2);
            // The toast is posted to the UI thread because this callback may run elsewhere.
            runOnUIThread(toast);
        }
    }

    @Override
    public final void success(String responseBody, Response response, Request request) {
        super.success(responseBody, response, request);
        ArrayList songs = MixerBoxUtils.parseSongItems(responseBody, (SongFragment) null);
        // If the parse gives no songs, the requested song is played alone as a fallback.
        if (songs.size() == 0) {
            songs.add(song);
        }

        try {
            JSONObject vector = (new JSONObject(responseBody)).getJSONObject("getVector");
            String name = vector.optString("name", "");
            String owner = vector.optString("owner", "");
            String ownerName = vector.optString("ownerName", "");
            String itemCount = vector.optString("itemCount", "");
            String thumbnail = vector.optString("thumbnailHQ", "");
            boolean isAlbum = vector.optBoolean("isAlbum", false);
            // The playlist item is given an empty string in the field between itemCount and the
            // thumbnail.
            final PlaylistItem playlistItem = new PlaylistItem(playlistId, name, owner, ownerName, itemCount, "", thumbnail, isAlbum);
            int index;
            // An empty youtubeId gives index -1. Otherwise the index is that of the first matching
            // song, or 0 when none matches. For example, ids [a, b, a] with youtubeId a: i=2 sets
            // 2, then i=0 sets 0, so the result is 0.
            if (youtubeId.equals("")) {
                index = -1;
            } else {
                index = 0;

                // ends on the first song in the list with the requested id
                for (int i = songs.size() - 1; i >= 0; --i) {
                    if (youtubeId.equals(((SongItem) songs.get(i)).youtubeId)) {
                        index = i;
                    }
                }
            }

            PlaylistAddRunnable runnable = new PlaylistAddRunnable(this, playlistItem, index, songs, isAlbum);
            runOnUIThread(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final SongItem song;
    public final String playlistId;
    public final String youtubeId;
    public final ListeningSource.EntrySource entrySource;
    public final Context context;
    public final boolean showErrorOnFailure;
}
