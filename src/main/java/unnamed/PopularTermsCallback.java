/*
 * Handles the response that carries popular search terms. It parses up to ten entries into
 * ListItem2 objects on the MainPage and caches them as JSON in preferences. Then, unless podcast
 * search is set, it posts a kind 8 update task to the page's UI thread.
 */
package unnamed;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PopularTermsCallback extends RequestCallbackBase {
    public final MainPage mainPage;

    @Override
    public final void failure(String response, Response httpResponse, Throwable error) {
        super.failure(response, httpResponse, error);
        if (error != null) {
            error.printStackTrace();
        }
    }

    @Override
    public final void success(final String response, final Response httpResponse, final Request request) {
        super.success(response, httpResponse, request);
        // The list is replaced before parsing, so a failed parse leaves the page with an empty or
        // partial list rather than the previous one.
        mainPage.popularMusicTerms = new ArrayList<>();
        try {
            final JSONObject json = new JSONObject(response);
            final JSONArray items = json.getJSONObject("getPopularSearchedTerms").getJSONArray("items");
            // Stops at ten even if more items arrive; with 15 items, only indices 0 to 9 are read.
            for (int i = 0, len = items.length(); i < len && i < 10; ++i) {
                final String info = items.get(i).toString();
                try {
                    final JSONObject songJson = new JSONObject(info);
                    // An object without a title also throws here, so it is kept as a plain term
                    // that holds the whole object text.
                    final String title = songJson.getString("title");
                    final String artist = songJson.isNull("artist") ? "" : songJson.getString("artist");
                    final String thumbnail = songJson.isNull("thumbnail") ? "" : songJson.getString("thumbnail");
                    final String ref = songJson.isNull("ref") ? "" : songJson.getString("ref");
                    mainPage.popularMusicTerms.add(new ListItem2(title, thumbnail, artist, ref));
                } catch (JSONException e) {
                    // the entry is a plain term rather than an object
                    mainPage.popularMusicTerms.add(new ListItem2(1, info, "", ""));
                }
            }
            // Skipped when the outer parse throws, but the UI update below still runs.
            PreferenceCache.putString(mainPage, "dropdownrecommendationmusic", JsonMapper.instance.toJson(mainPage.popularMusicTerms));
        } catch (JSONException e) {
			e.printStackTrace();
		}
        if (!PreferenceCache.getBoolean(mainPage, "search_podcast", false)) {
            mainPage.runOnUiThread(new MainPageUpdateTask(8, mainPage));
        }
    }


    public PopularTermsCallback(MainPage host, MainPage page) {
        super(host);
        mainPage = page;
    }
}
