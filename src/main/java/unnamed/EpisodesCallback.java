/*
 * Handles the response of an episode request. On success it takes the first element of the
 * "getEpisodes" array and tags it with the fragment's redirect source. It then asks the hosting
 * MainPage to open it on the UI thread. Parse errors are recorded with Crashlytics instead of
 * propagating, and the flag and the fragment's pending key pass through to openEpisode unchanged.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.content.Context;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public final class EpisodesCallback extends RequestCallbackBase {
    public final boolean flag;
    public final Context pageContext;
    public final PodcastShowFragment fragment;

    final class OpenEpisodeTask implements Runnable {
        private final JSONObject episode;

        OpenEpisodeTask(JSONObject jSONObject) {
            this.episode = jSONObject;
        }

        /**
         * pageContext must be a MainPage; otherwise the cast throws on the UI thread, outside the
         * catch in success.
         */
        @Override // java.lang.Runnable
        public final void run() {
            ((MainPage) EpisodesCallback.this.pageContext).openEpisode(this.episode, EpisodesCallback.this.flag, false, EpisodesCallback.this.fragment.pendingKey);
        }
    }

    public EpisodesCallback(PodcastShowFragment PodcastShowFragment, Context context, boolean z, Context context2) {
        super(context);
        this.fragment = PodcastShowFragment;
        this.flag = z;
        this.pageContext = context2;
    }

    @Override // unnamed.ApiCallback
    public final void failure(String str, Response response, Throwable th) {
        super.failure(str, response, th);
        th.getMessage();
    }

    @Override // unnamed.ApiCallback
    public final void success(String str, Response response, Request request) {
        super.success(str, response, request);
        try {
            // This throws if the body is not JSON, lacks the array, or the array is empty. The
            // catch records it, and nothing is opened.
            JSONObject jSONObject = new JSONObject(str).getJSONArray("getEpisodes").getJSONObject(0);
            // redirectFrom is read from the fragment when the response arrives, not when the
            // request was sent.
            jSONObject.put("redirectFrom", this.fragment.redirectFrom);
            jSONObject.toString();
            runOnUIThread(new OpenEpisodeTask(jSONObject));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
