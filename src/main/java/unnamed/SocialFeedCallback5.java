/*
 * Handles the response of a social-feed request for a SocialFeedFragment2. On success it clears
 * the fragment's topicFeeds, parses the body, and rebuilds the list from socialFeed.items. Each
 * entry goes through RelatedPodcastFactory.fromJson and is marked pinned. A body that fails to
 * parse is reported to Crashlytics and leaves the list empty. Afterwards a FallbackUiTask is
 * posted to the UI thread with the completion task. On failure the list is left unchanged and only
 * a NotifyRunnable wrapping the completion task is posted.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SocialFeedCallback5 extends RequestCallbackBase {
    public final SocialFeedFragment2 viewModel;

    public final Runnable onComplete;

    /**
     * The completion task arrives as an ActivityTask and is kept as a plain Runnable, which both
     * UI-thread posts receive.
     */
    public SocialFeedCallback5(SocialFeedFragment2 viewModel, MainPage mainPage, ActivityTask onComplete) {
        super(mainPage);
        this.viewModel = viewModel;
        this.onComplete = onComplete;
    }

    @Override
    public final void failure(String str, Response response, Throwable th) {
        super.failure(str, response, th);
        // The failure path does not touch topicFeeds, so the fragment keeps whatever list it had
        // before the request.
        runOnUIThread(new NotifyRunnable(this.onComplete, 25));
    }

    @Override
    public final void success(String str, Response response, Request request) {
        super.success(str, response, request);
        JSONObject jSONObject = null;

        try {
            jSONObject = new JSONObject(str);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        SocialFeedFragment2 socialFeedFragment = viewModel;
        // The list is cleared before the null checks, so a missing or malformed feed leaves it
        // empty rather than stale.
        socialFeedFragment.topicFeeds.clear();
        if (jSONObject != null) {
            JSONObject jSONObject2 = jSONObject.optJSONObject("socialFeed");
            if (jSONObject2 != null) {
                JSONArray jSONArray = jSONObject2.optJSONArray("items");
                if (jSONArray != null && jSONArray.length() != 0) {
                    int i = 0;
                    while (i < jSONArray.length()) {
                        JSONObject optJSONObject = jSONArray.optJSONObject(i);
                        SocialFeedItem socialFeed = RelatedPodcastFactory.fromJson(socialFeedFragment.context, optJSONObject);
                        // Entries that fromJson turns into null are skipped, so the list can end
                        // up shorter than the items array.
                        if (socialFeed != null) {
                            // Every item from this response is shown pinned.
                            socialFeed.showPin = true;
                            socialFeedFragment.topicFeeds.add(socialFeed);
                        }
                        i++;
                    }
                }
            }
        }
        // The UI task is posted only after the list is fully rebuilt, so the UI never sees a
        // half-filled list from this callback.
        runOnUIThread(new FallbackUiTask(24, this, this.onComplete));
    }
}
