package unnamed;

import android.content.Context;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The podcast discover page asked for by a podcast banner link (DeepLinkHandler, "podcast_banner"):
 * the banner entry with the link's category id is looked up in the page's items and its category
 * opens; the loading indicator hides either way.
 */
public final class PodcastBannerCallback extends RequestCallbackBase {
    public final MainPage mainPage;
    public final int categoryId;

    public PodcastBannerCallback(MainPage mainPage, Context context, int categoryId) {
        super(context);
        this.mainPage = mainPage;
        this.categoryId = categoryId;
    }

    @Override
    public void success(String responseBody, Response response, Request request) {
        super.success(responseBody, response, request);
        String slug = null;
        try {
            JSONArray items = new JSONObject(responseBody).getJSONObject("podcast/getPodcastDiscoverPage").getJSONArray("items");
            slug = findCategory(items);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String category = slug;
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                mainPage.showProgress(false);
                if (category != null && mainPage.isActive()) {
                    mainPage.openPodcastCategory(category, false);
                }
            }
        });
    }

    @Override
    public void failure(String responseBody, Response response, Throwable throwable) {
        super.failure(responseBody, response, throwable);
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                mainPage.showProgress(false);
            }
        });
    }

    /** The category (its slug, else its id) of the entry with categoryId, searched in items and their own "items"; null when none. */
    public final String findCategory(JSONArray items) {
        if (items == null) return null;
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item == null) continue;
            if (item.optInt("categoryId", item.optInt("id", -1)) == categoryId) {
                return item.optString("slug", item.optString("category", String.valueOf(categoryId)));
            }
            String nested = findCategory(item.optJSONArray("items"));
            if (nested != null) return nested;
        }
        return null;
    }
}
