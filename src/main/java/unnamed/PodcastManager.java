package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lanmevia.mb32.utils.MessageStore;

/**
 * The user's podcasts as the home and podcast pages list them, read from the local database:
 * the recently played episodes (tableEpisodeHistory, newest first, with their saved records) and
 * the followed shows (tableSavedPODCAST). Written for the build from its callers (PageFragment,
 * RecentlyPlayedCarousels).
 */
public final class PodcastManager {
    public final Context context;

    public PodcastManager(Context context) {
        this.context = context.getApplicationContext();
    }

    private SQLiteDatabase database() {
        SQLiteDatabase db = MessageStore.getInstance(context).database;
        return db != null && db.isOpen() ? db : null;
    }

    /** The played episodes, newest first (episode rows as the carousels read them). */
    public JSONArray getRecentlyPlayedEpisodes() {
        JSONArray episodes = new JSONArray();
        SQLiteDatabase db = database();
        if (db == null) return episodes;
        Cursor c = db.rawQuery("SELECT h.EPISODE_ID, h.PODCAST_ID, e.EPISODE_TITLE, e.EPISODE_PUBLISHER, e.EPISODE_COVER,"
                + " e.EPISODE_LEN, e.EPISODE_SOURCE, e.PODCAST_TITLE, e.PODCAST_COVER, e.EPISODE_PUBLISH_TIME"
                + " FROM tableEpisodeHistory h LEFT JOIN tableSavedEpisode e ON e.EPISODE_ID = h.EPISODE_ID"
                + " ORDER BY h.TIME DESC", null);
        try {
            while (c.moveToNext()) {
                JSONObject episode = new JSONObject();
                episode.put("type", "episode");
                episode.put("id", c.getString(0));
                episode.put("podcastId", c.getString(1));
                episode.put("title", c.isNull(2) ? "" : c.getString(2));
                episode.put("publisher", c.isNull(3) ? "" : c.getString(3));
                episode.put("thumbnail", c.isNull(4) ? "" : c.getString(4));
                episode.put("duration", c.getInt(5));
                episode.put("source", c.isNull(6) ? "" : c.getString(6));
                episode.put("podcastTitle", c.isNull(7) ? "" : c.getString(7));
                episode.put("podcastCover", c.isNull(8) ? "" : c.getString(8));
                episode.put("publishTime", c.isNull(9) ? "" : c.getString(9));
                episodes.put(episode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            c.close();
        }
        return episodes;
    }

    /** The shows the user follows (saved podcasts), newest first. */
    public JSONArray getFollowingPodcasts() {
        JSONArray podcasts = new JSONArray();
        SQLiteDatabase db = database();
        if (db == null) return podcasts;
        Cursor c = db.rawQuery("SELECT PODCAST_ID, PODCAST_TITLE, PODCAST_COVER, PUBLISHER, MB_ID FROM tableSavedPODCAST ORDER BY _ID DESC", null);
        try {
            while (c.moveToNext()) {
                JSONObject podcast = new JSONObject();
                podcast.put("type", "podcast");
                podcast.put("id", c.getString(0));
                podcast.put("title", c.isNull(1) ? "" : c.getString(1));
                podcast.put("thumbnail", c.isNull(2) ? "" : c.getString(2));
                podcast.put("publisher", c.isNull(3) ? "" : c.getString(3));
                podcast.put("mbId", c.isNull(4) ? "" : c.getString(4));
                podcasts.put(podcast);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            c.close();
        }
        return podcasts;
    }
    /** Whether the user follows the show with this podcast id (a saved podcast). */
    public boolean isSubscribedShow(String showId) {
        return PodcastRepository.get(context).isFollowed(showId);
    }

    /** Whether the user follows or subscribes to the show with this MixerBox id. */
    public boolean isSubscribedMbId(String mbId) {
        PodcastRepository repository = PodcastRepository.get(context);
        return repository.isFollowed(mbId) || repository.isSubscribed(mbId);
    }
}
