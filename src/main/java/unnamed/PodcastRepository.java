package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;

import io.reactivex.rxjava3.core.Single;

import lanmevia.mb32.utils.MessageStore;

/**
 * The user's podcasts as the show page asks about them: followed shows are the saved podcasts of
 * the local database (tableSavedPODCAST), subscribed shows are the ids kept under
 * "subscribedpodcastids".
 */
public final class PodcastRepository {
    private final Context context;

    private PodcastRepository(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PodcastRepository get(Context context) {
        return new PodcastRepository(context);
    }

    /** Whether the show (by its MixerBox id or its podcast id) is among the saved podcasts. */
    public boolean isFollowed(String mbId) {
        if (mbId == null || mbId.isEmpty()) return false;
        SQLiteDatabase db = MessageStore.getInstance(context).database;
        if (db == null || !db.isOpen()) return false;
        Cursor c = db.rawQuery("SELECT _ID FROM tableSavedPODCAST WHERE MB_ID=? OR PODCAST_ID=?", new String[]{mbId, mbId});
        try {
            return c.getCount() > 0;
        } finally {
            c.close();
        }
    }

    /** Whether the show is saved in the user's library (the same saved podcasts). */
    public boolean isSaved(String mbId) {
        return isFollowed(mbId);
    }

    /** Whether the user subscribes to the show. */
    public boolean isSubscribed(String mbId) {
        if (mbId == null || mbId.isEmpty()) return false;
        JSONArray ids = PreferenceCache.getJsonArray(context, "subscribedpodcastids");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            if (mbId.equals(ids.optString(i))) return true;
        }
        return false;
    }

    /** Emits whether the show is already the user's (followed or subscribed); read when subscribed to. */
    public Single<Boolean> queryPodcast(String mbId) {
        return Single.fromCallable(() -> isFollowed(mbId) || isSubscribed(mbId));
    }
}
