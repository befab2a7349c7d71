package unnamed;

import android.content.Context;

import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * The in-app-ads (IAA) request of the ACPS service: posts the body to the given URL; the answer goes
 * to DelegatingListener2, a failure on the primary URL is retried once on the backup URL
 * (RelatedPodcastListener.onErrorResponse).
 */
public final class AcpsRequest {
    /** What the answer is handed to (the activity and the ads web client, InstallAppCallback). */
    public final Object callback;

    public AcpsRequest(Object callback) {
        this.callback = callback;
    }

    public void request(Context context, String url, JSONObject body) {
        // Method 1 is Volley's POST.
        JsonObjectRequest request = new JsonObjectRequest(
                1, url, body,
                new DelegatingListener2(this, 0),
                new RelatedPodcastListener(url, this, context, body)
        );
        VolleyManager.companion
                .getInstance(context)
                .addToRequestQueue(request);
    }
}
