/*
 * Builds a lock request for one playlist and hands it to MixerBoxApi.get. Only the success
 * callback acts: it logs a lockPlaylist analytics event with the playlist id before posting the
 * reload event, and failures are left to RequestCallbackBase.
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
 * The yes button of the lock playlist prompt: asks the server to lock the playlist
 * (mChangePlaylist action lock); on success the playlists are reloaded (BusEvent 22).
 */
public final class LockPlaylistAction implements Runnable {
    public final PlaylistItem playlistItem;
    public final Context context;

    public LockPlaylistAction(PlaylistItem playlistItem, Context context) {
        this.playlistItem = playlistItem;
        this.context = context;
    }

    @Override
    public void run() {
        // The id is URI-encoded so characters such as & or spaces in it cannot break the query
        // string appended after buildUrl's result.
        String url = MixerBoxApi.buildUrl("mChangePlaylist", null) + "&action=lock&id=" + android.net.Uri.encode(this.playlistItem.id);
        final PlaylistItem item = this.playlistItem;
        final Context ctx = this.context;
        MixerBoxApi.get(url, new RequestCallbackBase(ctx) {
            @Override
            public void success(String responseBody, Response response, Request request) {
                // The base class handles the answer first, before the tracking and the reload
                // event.
                super.success(responseBody, response, request);
                JSONObject params = new JSONObject();
                try {
                    params.put("playlistId", item.id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.trackEvent(ctx, "lockPlaylist", params);
                EventBus.getDefault().post(new BusEvent(22));
            }
        });
    }
}
