/*
 * Handles the response for the podcast discover page. success parses the "items" array under the
 * "podcast/getPodcastDiscoverPage" key into ListItems, swaps them into the adapter's pinnedItems
 * on the UI thread and posts follow-up runnables. A failure or a null response posts a different
 * runnable instead.
 */
package unnamed;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PodcastDiscoverCallback extends RequestCallbackBase {

    public final PodcastFragment.PodcastPagerAdapter listener;

    @Override // RequestCallbackBase
    public final void failure(String errorMsg, Response response, Throwable t) {
        super.failure(errorMsg, response, t);
        this.runOnUIThread(new TaskRunnable2(this, 1));
    }

    @Override // RequestCallbackBase
    public final void success(String responseMsg, Response response, Request request) {
        super.success(responseMsg, response, request);
        if (response != null) {
            try {
                JSONObject json = new JSONObject(responseMsg);
                JSONArray items = json.getJSONObject("podcast/getPodcastDiscoverPage").getJSONArray("items");
                ArrayList<ListItem> parsedItems = new ArrayList<ListItem>();
                // Each item is passed its index and the number of items after it: with 5 items,
                // index 0 gets 4 and index 4 gets 0.
                for (int i = 0; i < items.length(); ++i) {
                    JSONObject jSONObject = items.getJSONObject(i);
                    String type = jSONObject.optString("type", "");
                    if (!type.isEmpty() && type.equals("recommend_podcasts")) {
                        MixerBoxUtils.trackEvent(this.listener.activity, "getPodcastRecommendationData", null);
                    }
                    MixerBoxUtils.parseAndAddItem(parsedItems, jSONObject, this.listener.activity, i, items.length() - i - 1);
                }
                // The old items are cleared only after the whole array parsed, so a parse failure
                // keeps the previous list. They are replaced on the UI thread, which reads the list.
                this.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.pinnedItems.clear();
                        listener.pinnedItems.addAll(parsedItems);
                    }
                });
                this.runOnUIThread(new DispatchRunnable5(this, 4));
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.runOnUIThread(new PostRunnable(this, 12));
        }
        // Posted on every success call, whether parsing worked, failed or was skipped for a null
        // response.
        this.runOnUIThread(new ActivityTask(this, 8));
    }

    public PodcastDiscoverCallback(PodcastFragment.PodcastPagerAdapter listener, MainPage l) {
        super(l);
        this.listener = listener;
    }
}
