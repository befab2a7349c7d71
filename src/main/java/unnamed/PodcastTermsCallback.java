package unnamed;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer of getPodcastPopularSearchedTerms (MainPageTask4 7): the popular podcast search terms
 * are kept on the page (popularPodcastTerms, at most 10) and stored under
 * "dropdownrecommendationpodcast"; while podcasts are searched ("search_podcast") the search
 * field's list shows them. Written for the build from its caller, in the form of
 * PopularTermsCallback (the music terms).
 */
public final class PodcastTermsCallback extends RequestCallbackBase {
    public final MainPage mainPage;

    public PodcastTermsCallback(MainPage host, MainPage page) {
        super(host);
        mainPage = page;
    }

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
        final ArrayList<ListItem2> terms = new ArrayList<>();
        try {
            final JSONObject json = new JSONObject(response);
            final JSONArray items = json.getJSONObject("getPodcastPopularSearchedTerms").getJSONArray("items");
            for (int i = 0, len = items.length(); i < len && i < 10; ++i) {
                final String info = items.get(i).toString();
                try {
                    final JSONObject termJson = new JSONObject(info);
                    final String title = termJson.getString("title");
                    final String artist = termJson.isNull("artist") ? "" : termJson.getString("artist");
                    final String thumbnail = termJson.isNull("thumbnail") ? "" : termJson.getString("thumbnail");
                    final String ref = termJson.isNull("ref") ? "" : termJson.getString("ref");
                    terms.add(new ListItem2(title, thumbnail, artist, ref));
                } catch (JSONException e) {
                    // the entry is a plain term rather than an object
                    terms.add(new ListItem2(1, info, "", ""));
                }
            }
            PreferenceCache.putString(mainPage, "dropdownrecommendationpodcast", JsonMapper.instance.toJson(terms));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mainPage.popularPodcastTerms = terms;
        if (PreferenceCache.getBoolean(mainPage, "search_podcast", false)) {
            mainPage.runOnUiThread(() -> {
                if (mainPage.searchAdapter != null) {
                    mainPage.searchAdapter.updateResults(new ArrayList<>(mainPage.popularPodcastTerms), false);
                }
            });
        }
    }
}
