/*
 * Handles the response to a reaction request for a SocialFeedItem. On success it sums every
 * counter in socialFeed.updatedCount and stores the total, with the current reaction mode, into
 * the item's initial values. Both success and failure then push the stored values to the item and
 * report the outcome to a tracking call chosen by forceRefresh.
 */
package unnamed;

import java.util.Iterator;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeedCallback extends RequestCallbackBase {
    @Override
    public final void success(String data, Response response, Request request) {
        super.success(data, response, request);

        try {
            JSONObject json = new JSONObject(data).getJSONObject("socialFeed");
            // Every value is summed whatever its key, so {"a":2,"b":3} gives 5, and a non-numeric
            // value adds 0 through optLong.
            long total = 0L;

            JSONObject updatedCount = json.optJSONObject("updatedCount");
            if (updatedCount != null) {
                Iterator<String> keys = updatedCount.keys();

                while(keys.hasNext()) {
                    total += updatedCount.optLong(keys.next());
                }
            }

            parent.reactionCount.initialValue = total;
            parent.reactionMode.initialValue = json.optString("current");
        } catch (JSONException jex) {
            jex.printStackTrace();

        } finally {
            // Here the refresh is posted to the UI thread, while failure calls refreshCounters on
            // the calling thread. Tracking reports true even when parsing failed.
            this.runOnUIThread(() -> refreshCounters(this));
            if(forceRefresh) {
                SocialFeedItem.trackReaction(parent, tag, true);
            } else {
                SocialFeedItem.trackUndoReaction(parent, true);
            }
        }

    }

    public FeedCallback(SocialFeedItem parent, MainPage activity, boolean forceRefresh, String tag) {
        super(activity);
        this.parent = parent;
        this.forceRefresh = forceRefresh;
        this.tag = tag;
    }

    @Override
    public final void failure(String response, Response rawResponse, Throwable exception) {
        super.failure(response, rawResponse, exception);
        FeedCallback.refreshCounters(this);
        if(forceRefresh) {
            SocialFeedItem.trackReaction(parent, tag, false);
        } else {
            SocialFeedItem.trackUndoReaction(parent, false);
        }

    }

    /**
     * Reads the stored initial values rather than a response, which lets both success and failure
     * call it.
     */
    public static void refreshCounters(FeedCallback callback) {
        callback.parent.updateReactionCount(callback.parent.reactionCount.initialValue.longValue());
        callback.parent.setReactionMode(callback.parent.reactionMode.initialValue);
    }

    public final SocialFeedItem parent;
    public final boolean forceRefresh;
    public final String tag;
}
