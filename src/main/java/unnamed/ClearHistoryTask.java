/*
 * Clears the play history for a song fragment: it deletes the history rows from the song table,
 * resets the stored last-played list to an empty JSON array, shows a "cleared" toast and posts two
 * bus events. Nothing happens if the fragment has no activity.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public final class ClearHistoryTask implements Runnable {

    public final SongFragment fragment;

    public ClearHistoryTask(SongFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Fragment fragment = this.fragment;
        // A fragment without an activity has no database or toast host to use.
        if (fragment.getActivity() == null) {
            return;
        }
        SQLiteDatabase db = ((MainPage) fragment.getActivity()).getMessageStore().database;
        // The delete is skipped when the database is closed.
        if (db.isOpen()) {
            // Only rows whose PID equals the literal history id are removed.
            db.delete("tableSong", "PID=\"" + "PLAYLISTHISTORYID" + "\"", null);
        }

        // Stores "[]" so the saved list reads back as empty.
        PreferenceCache.putString(fragment.getContext(), "lastplayednplaylist", new JSONArray().toString());

        MixerBoxUtils.showToastMessage(fragment.getActivity(), fragment.getResources().getString(R.string.cleared), Toast.LENGTH_SHORT);

        EventBus.getDefault().post(new BusEvent(22));

        StringBuilderFactory.dispatchEvent(21, EventBus.getDefault());
    }
}
