/*
 * Handles the server reply to a playlist-creation request on the main page. On success it reads
 * the new id from the mChangePlaylist field and stores it as the default added playlist, both in
 * preferences and on MainPage. It then appends a PlaylistItem to the page's playlists, refreshes
 * them, reloads my-page data, tracks the event and posts PlaylistCreatedTask with the listener to
 * the UI thread. On failure it only posts UiActionRunnable2 with code 4.
 */
package unnamed;

import android.content.Context;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlaylistCreateCallback extends RequestCallbackBase {
    public final Context appContext;
    public final DeleteListener callback;
    public final String playlistName;

    /**
     * context goes to the base callback, while appContext must be the MainPage activity, because
     * success casts it to MainPage.
     */
    public PlaylistCreateCallback(Context context, Context appContext, String playlistName, DeleteListener callback) {
        super(context);
        this.appContext = appContext;
        this.playlistName = playlistName;
        this.callback = callback;
    }

    @Override
    public final void success(String response, Response response2, Request request) {
        super.success(response, response2, request);

        String playlistId;
        try {
            playlistId = new JSONObject(response).getString("mChangePlaylist");
        } catch (JSONException e) {
            e.printStackTrace();
            // A missing or unparsable id falls back to an empty string, and every step below still
            // runs with that id.
            playlistId = "";
        }

        final Context context = appContext;
        PreferenceCache.putString(context, "defaultaddedplaylistid", playlistId);

        ((MainPage) context).setDefaultAddedPlaylist(playlistId, playlistName);
        ((MainPage) context).libraryItems.clear();

        PlaylistItem playlistItem = new PlaylistItem(playlistId, playlistName, "", "", "0", "0", "", false);
        if (PreferenceCache.getBoolean(context, "lockplaylists", false)) {
            MixerBoxUtils.setPlaylistPublic(true, playlistItem, context);
        }

        ((MainPage) context).playlists.add(playlistItem);
        ((MainPage) context).refreshPlaylists();

        MixerBoxUtils.loadMyPageData(context);
        NetworkUtils.trackEvent("createPlaylist", (MainPage) context);

        final Context appCtx = appContext;
        final DeleteListener cb = callback;
        runOnUIThread(new PlaylistCreatedTask(appCtx, playlistId, playlistItem, cb));
    }

    @Override
    public final void failure(String response, Response response2, Throwable error) {
        super.failure(response, response2, error);

        runOnUIThread(new UiActionRunnable2(appContext, 4));
    }
}
