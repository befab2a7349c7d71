/*
 * Handles the reply to a change-playlist request. A failure posts the try-again-later toast. A
 * success reads mChangePlaylist.status and posts ErrorToast 3 when it is true, or
 * UiActionRunnable2 3 when it is false. Every success then dispatches event 15 on the default
 * EventBus, whether or not parsing worked.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChangePlaylistCallback extends RequestCallbackBase {

    public final Context context;

    /**
     * The first activity goes to the base callback, and the second is used for every toast this
     * class posts.
     */
    public ChangePlaylistCallback(final Activity activity, final Activity activity2) {
        super(activity);
        context = activity2;
    }

    @Override
    public final void failure(final String s, final Response response, final Throwable t) {
        super.failure(s, response, t);
        // After the base failure handling, the try-again-later toast (ErrorToast 2) is always posted to the
        // UI thread.
        super.runOnUIThread(new ErrorToast(this.context, 2));
    }

    @Override
    public final void success(final String o, final Response response, final Request request) {
        super.success(o, response, request);

        // A null response skips parsing and any toast, but the event below is still sent.
        if (response != null) {
            // Defaults to true, so a missing or null mChangePlaylist or status shows ErrorToast 3.
            boolean oldPlaylist = true;
            try {
                final JSONObject jsonObject = new JSONObject(o);
                if (!jsonObject.isNull("mChangePlaylist") && !jsonObject.getJSONObject("mChangePlaylist").isNull("status")) {
                    oldPlaylist = jsonObject.getJSONObject("mChangePlaylist").getBoolean("status");
                }
                final Context activity = context;
                if (oldPlaylist) {
                    super.runOnUIThread(new ErrorToast(activity, 3));
                } else {
                    super.runOnUIThread(new UiActionRunnable2(activity, 3));
                }
            } catch (JSONException obj) {
                obj.printStackTrace();
            }
        }
        // Reached on every success path, including a null response or a parse error.
        StringBuilderFactory.dispatchEvent(15, org.greenrobot.eventbus.EventBus.getDefault());
    }
}
