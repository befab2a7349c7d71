/*
 * Handles the reply to a leaderboard request. On success it parses the body as JSON, stores the
 * getLeaderboard array in one of two fragment fields chosen by the request type, and posts the
 * shared background task's reset3 to the UI thread so the boards redraw. A body that fails to
 * parse posts a ScrollToEpisodeTask built on that same task instead. On failure the base handling
 * runs first and the same reset3 is posted.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class LeaderboardCallback extends RequestCallbackBase {
    public final BackgroundTask callback;
    public final LeaderboardFragment leaderboard;
    /**
     * A type ending in "highest" routes results to hotRankingJson, and any other type routes them
     * to newRankingJson.
     */
    public final String type;

    public LeaderboardCallback(LeaderboardFragment leaderboardFragment, FragmentActivity fragmentActivity, String str, BackgroundTask epContentsRequestCallback) {
        super(fragmentActivity);
        this.leaderboard = leaderboardFragment;
        this.type = str;
        this.callback = epContentsRequestCallback;
    }

    @Override // RequestCallbackBase
    public void failure(String str, Response response, Throwable th) {
        super.failure(str, response, th);
        BackgroundTask epContentsRequestCallback = this.callback;
        // A null task throws NullPointerException here, before anything is posted to the UI
        // thread.
        Objects.requireNonNull(epContentsRequestCallback);
        // The task redraws the boards from what is kept, so loading ends on a failure too.
        final BackgroundTask failedTask = epContentsRequestCallback;
        runOnUIThread(new Runnable() {
            @Override
            public final void run() {
                failedTask.reset3();
            }
        });
    }

    @Override // RequestCallbackBase
    public void success(String str, Response response, Request request) {
        BackgroundTask epContentsRequestCallback = this.callback;
        super.success(str, response, request);
        try {
            JSONObject jSONObject = new JSONObject(str);
            // A missing or null getLeaderboard key leaves both arrays unchanged, yet the redraw is
            // still posted.
            if (!jSONObject.isNull("getLeaderboard")) {
                boolean endsWith = this.type.endsWith("highest");
                LeaderboardFragment leaderboardFragment = this.leaderboard;
                if (endsWith) {
                    leaderboardFragment.hotRankingJson = jSONObject.getJSONArray("getLeaderboard");
                } else {
                    leaderboardFragment.newRankingJson = jSONObject.getJSONArray("getLeaderboard");
                }
            }
            Objects.requireNonNull(epContentsRequestCallback);
            final BackgroundTask doneTask = epContentsRequestCallback;
            runOnUIThread(new Runnable() {
                @Override
                public final void run() {
                    doneTask.reset3();
                }
            });
            return;
        } catch (JSONException e) {
            // an unparsable response falls through to the error task below
        }
        Objects.requireNonNull(epContentsRequestCallback);
        // Reached when the body is not JSON or getLeaderboard does not hold an array; the task is
        // built with code 5.
        runOnUIThread(new ScrollToEpisodeTask(epContentsRequestCallback, 5));
    }
}
