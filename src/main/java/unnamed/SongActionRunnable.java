package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.json.JSONObject;

import lanmevia.mb32.classes.SongItem;

/**
 * Reports a player action on a song (kind 23: LocalMusicService.reportPlayerAction, the podcast
 * player's "changeShow" and the like) to the ACPS page as an event named after the action,
 * with the song as its extra. Posted on the main thread.
 */
public final class SongActionRunnable implements Runnable {
    public final int kind;
    public final SongItem song;
    public final String action;

    public SongActionRunnable(int kind, SongItem song, String action) {
        this.kind = kind;
        this.song = song;
        this.action = action;
    }

    @Override
    public final void run() {
        JSONObject extra = new JSONObject();
        try {
            if (song != null) {
                extra = new JSONObject(JsonMapper.DEFAULT.toJson(song));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        Analytics.triggerEvent(action, extra);
    }
}
