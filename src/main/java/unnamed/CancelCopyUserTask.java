/*
 * Clears the saved request to sync an old account into a new one, runs the supplied cancel
 * callback, then logs a CopyUser cancel event with the current playlist and song counts and
 * whether the account type is facebook or email.
 */
package unnamed;

import android.content.Context;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class CancelCopyUserTask implements Runnable {
    public final Context context;
    public final Runnable onCancel;
    public final boolean isFacebook;

    public CancelCopyUserTask(Context context, Runnable onCancel, boolean isFacebook) {
        this.context = context;
        this.onCancel = onCancel;
        this.isFacebook = isFacebook;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int marker = MainFragment2.classInitMarker;
        Context context = this.context;
        PreferenceCache.putBoolean(context, "shouldsynctonewaccount", false);
        PreferenceCache.putString(context, "oldaccountuseridtosync", "");
        // The callback runs before any JSON work, so a failure while building or logging the event
        // cannot stop it.
        onCancel.run();
        JSONObject object;
        Exception e;
        try {
            object = new JSONObject();
            // The context must be a MainPage; if the cast or any put throws, the method returns
            // without logging.
            object.put("playlistcount", ((MainPage) context).playlists.size());
            object.put("songcount", ((MainPage) context).viewModel.songs.size());
            object.put("action", "cancel");
            object.put("doubleConfirmed", false);
        } catch (Exception e1) {
            e = e1;
            return;
        }
        boolean isFacebook = this.isFacebook;
        try {
            if (isFacebook) {
                object.put("type", "facebook");
            } else {
                object.put("type", "email");
            }
            MixerBoxUtils.logEvent(context, "CopyUser", object);
        } catch (Exception e2) {
            e = e2;
        }
    }
}
