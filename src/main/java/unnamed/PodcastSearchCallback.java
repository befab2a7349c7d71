/*
 * Handles a successful search response by turning its JSON "items" array into MediaItem2 objects
 * stored on the main page. It then hands that list to the search adapter's filter as its history.
 */
package unnamed;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PodcastSearchCallback extends RequestCallbackBase {
    public final MainPage mainPage;

    public PodcastSearchCallback(MainPage page, MainPage mainPage) {
        super(page);
        this.mainPage = mainPage;
    }

    @Override
    public void success(String response, Response response2, Request req) {
        super.success(response, response2, req);

        JSONArray items;
        // The list is replaced before parsing, so a response that fails to parse leaves an empty
        // list rather than the previous results.
        mainPage.mediaItems = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(response);
            items = json.getJSONArray("items");
            int itemCount = items.length();
            for (int i = 0; i < itemCount; ++i) {
                // Each item is parsed in its own try, so one malformed entry is skipped and the
                // rest still load.
                try {
                    JSONObject item = items.getJSONObject(i);
                    mainPage.mediaItems.add(new MediaItem2(item));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (mainPage.searchAdapter != null && mainPage.mediaItems != null) {
            mainPage.searchAdapter.filter.searchHistory = mainPage.mediaItems;
        }
    }
}
