/*
 * Handles the result of a playlist deletion request, using the screen context and playlist id
 * given at construction. Each override lets the base class handle the result first, then adds its
 * own work, with UI steps posted through runOnUIThread.
 */
package unnamed;

import android.content.Context;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of a delete-playlist request. Failure posts a retry toast (UiActionRunnable2), and success updates
 * MainPage, logs an event, then notifies the listener.
 */
public final class DeletePlaylistCallback extends RequestCallbackBase {
    public final Context context;
    public final String playlistId;
    public final DeleteListener listener;

    @Override
    public final void failure(String string, Response response, Throwable error) {
        super.failure(string, response, error);
        Context context = this.context;

        this.runOnUIThread(new UiActionRunnable2(context, 3));
    }

    @Override
    public final void success(String string, Response response, Request request) {
        super.success(string, response, request);
        Context context = this.context;

        ((MainPage) context).onPlaylistDeleted(this.playlistId);
        try {
            JSONObject obj = new JSONObject();
            obj.put("playlistId", this.playlistId);
            obj.put("source", "favorites_subscribed");
            MixerBoxUtils.trackEvent(context, "DeletePlaylist", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.runOnUIThread(new UiActionRunnable(this.listener, context));
    }

    /**
     * appContext goes to the base class, while context is the screen used for the cast, tracking
     * and UI runnables.
     */
    public DeletePlaylistCallback(Context appContext, Context context, String playlistId, DeleteListener listener) {
        super(appContext);
        this.context = context;
        this.playlistId = playlistId;
        this.listener = listener;
    }
}
