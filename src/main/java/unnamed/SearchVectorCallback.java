/*
 * Handles the onboarding search response: parses getVector.items into playlist items, stores them
 * on the activity, then posts a UI-thread task for the activity.
 */
package unnamed;

import android.content.Context;

import lanmevia.mb32.onboarding.SearchOnboardingActivity;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SearchVectorCallback extends RequestCallbackBase {
    public final SearchOnboardingActivity activity;

    public SearchVectorCallback(SearchOnboardingActivity searchOnboardingActivity, Context context) {
        super(context);
        this.activity = searchOnboardingActivity;
    }

    @Override
    public final void success(String str, Response response, Request request) {
        super.success(str, response, request);
        try {
            JSONArray items = new JSONObject(str).getJSONObject("getVector").getJSONArray("items");
            // The activity field is written on the callback's thread before the UI task is posted.
            // Any exception, including a missing key, is printed and no task is posted.
            this.activity.playlistItems = MixerBoxUtils.parsePlaylistItems(items);
            runOnUIThread(new ActivityTask(this, 10));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
