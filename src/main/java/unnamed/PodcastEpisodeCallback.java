/*
 * Handles the response to an episode lookup. After the base handling, it reads response.episode,
 * stores its show_id on the episode, logs a "ClickPodcastFromFav" event, writes the show id into
 * the saved-episode row and posts RefreshTask with code 25 to the UI thread. Nothing beyond the
 * base handling happens when the body is null, show_id is missing or show_id is empty. Parse and
 * database exceptions are printed and swallowed.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MessageStore;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public final class PodcastEpisodeCallback extends RequestCallbackBase {
	public final PodcastEpisode episode;
	
	public PodcastEpisodeCallback(PodcastEpisode episode, MainPage page) {
		super(page);
		this.episode = episode;
	}
	
	@Override
	public final void success(String s, Response response, Request request) {
		final PodcastEpisode episode = this.episode;
		
		// The base handling runs first, so it also happens for bodies that later fail to parse.
		super.success(s, response, request);
		
		if (s != null) {
			try {
				final JSONObject object = new JSONObject(s);
				
				final JSONObject obj = object.getJSONObject("response").getJSONObject("episode");
				
				if (obj.has("show_id")) {
					episode.showId = obj.optString("show_id");
					
					if (!episode.showId.isEmpty()) {
						JSONObject object1 = new JSONObject();
						
						try {
							object1.put("podcast_id", episode.showId);
						} catch (Exception exception) {
							exception.printStackTrace();
						}
						
						MixerBoxUtils.trackEvent(episode.page, "ClickPodcastFromFav", object1);
						
						final MessageStore messageStore = episode.page.getMessageStore();
						final String episodeId = episode.episodeId;
						final String showId = episode.showId;
						final SQLiteDatabase database = messageStore.database;
						// a null id matches no row
						if (database.isOpen() && episodeId != null) {
							final ContentValues values = new ContentValues();
							values.put("EPISODE_SHOW_ID", showId);
							// Only rows whose EPISODE_ID equals this episode's id are updated; if
							// none match, the table is unchanged.
							database.update("tableSavedEpisode", values, "EPISODE_ID=?", new String[]{episodeId});
						}
						
						runOnUIThread(new RefreshTask(this, 25));
					}
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
		
		return;
	}
}
