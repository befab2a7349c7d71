/*
 * Cancels a pending copy of data to a new account: it clears the two sync preferences, runs the
 * caller's cancel callback, and then records a CopyUser event with the current playlist and song
 * counts.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class AccountSwitchRunnable implements Runnable {
    public final Context context;
    public final Runnable onCancel;
    /**
     * The constructor sets this to false and it is final, so the recorded type is always email.
     */
    public final boolean facebook;

    public AccountSwitchRunnable(FragmentActivity context, Runnable onCancel) {
        this.context = context;
        this.onCancel = onCancel;
        this.facebook = false;
    }

    @Override
    public final void run() {
        Context context = this.context;
        // The preference reset and onCancel run before the tracking block, so a failure in
        // tracking cannot skip them.
        PreferenceCache.putBoolean(context, "shouldsynctonewaccount", false);
        PreferenceCache.putString(context, "oldaccountuseridtosync", "");
        onCancel.run();

        // Track the cancelled account copy
        try {
            JSONObject eventData = new JSONObject();
            // Casting context to MainPage throws for any other context; the catch below swallows
            // that, and no event is sent.
            eventData.put("playlistcount", ((MainPage) context).playlists.size());
            eventData.put("songcount", ((MainPage) context).viewModel.songs.size());
            eventData.put("action", "cancel");
            eventData.put("doubleConfirmed", false);

            if (facebook) {
                eventData.put("type", "facebook");
            } else {
                eventData.put("type", "email");
            }
            MixerBoxUtils.trackEvent(context, "CopyUser", eventData);
        } catch (Exception ignored) {
        }
    }
}
