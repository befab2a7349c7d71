/*
 * Sends one GET request when the prompt's yes is tapped. Only the success path adds work here; a
 * failure is left to RequestCallbackBase's own handling.
 */
package unnamed;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The yes button of the unlock playlist prompt: asks the server to unlock the playlist
 * (mChangePlaylist action unlock); on success the playlists are reloaded (BusEvent 22).
 */
public final class UnlockPlaylistAction implements Runnable {
    public final PlaylistItem playlistItem;
    public final Context context;

    public UnlockPlaylistAction(PlaylistItem playlistItem, Context context) {
        this.playlistItem = playlistItem;
        this.context = context;
    }

    @Override
    public void run() {
        // Uri.encode escapes the id, so an id holding & or spaces cannot add or break query
        // parameters.
        String url = MixerBoxApi.buildUrl("mChangePlaylist", null) + "&action=unlock&id=" + android.net.Uri.encode(this.playlistItem.id);
        // Copied into final locals so the anonymous callback can read them after run has returned.
        final PlaylistItem item = this.playlistItem;
        final Context ctx = this.context;
        MixerBoxApi.get(url, new RequestCallbackBase(ctx) {
            @Override
            public void success(String responseBody, Response response, Request request) {
                super.success(responseBody, response, request);
                JSONObject params = new JSONObject();
                // put can throw the checked JSONException. Catching it keeps the tracking call and
                // the bus post running, with the params left without the id if put failed.
                try {
                    params.put("playlistId", item.id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.trackEvent(ctx, "unlockPlaylist", params);
                EventBus.getDefault().post(new BusEvent(22));
            }
        });
    }
}
