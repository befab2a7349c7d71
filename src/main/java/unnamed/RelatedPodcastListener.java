/*
 * Serves one of two roles, chosen by the constructor used. As a consumer, it shows a dialog
 * suggesting a related podcast when it receives false. As a request error listener, it retries a
 * failed request on a second endpoint. The shared listener field holds the fragment in the first
 * role and the request object in the second. Each method casts that field to its own type, so an
 * instance must only be used through the method that matches how it was built.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class RelatedPodcastListener implements Response.ErrorListener, Consumer<Object> {

    /**
     * Typed as Object because it holds either the fragment or the request object, depending on the
     * constructor.
     */
    public final Object listener;
    public final JSONObject podcast;
    public final String mbId;
    public final Context context;

    public RelatedPodcastListener(Context context,
                                  String mbId,
                                  PodcastShowFragment podcastShowFragment,
                                  JSONObject podcast) {
        this.listener = podcastShowFragment;
        this.podcast = podcast;
        this.context = context;
        this.mbId = mbId;
    }


    @Override
    public final void accept(Object object) throws JSONException {
        PodcastShowFragment listener = (PodcastShowFragment) this.listener;
        Boolean hasFoundPodcastOnACPS = (Boolean)object;

        // Unboxing needs a non-null Boolean; a true value shows nothing.
        if(!hasFoundPodcastOnACPS) {
            JSONObject podcast = this.podcast;
            final String mbId = this.mbId;

            final String url = podcast.optString("image_url");

            String message = String.format(context.getResources().getString(R.string.related_podcast_prompt_title),
                    podcast.optString("title"));
            String positive = context.getResources().getString(R.string.check_out);
            String negative =  context.getResources().getString(R.string.reject);

            // Logs the prompt with the podcast title, the id and the fragment's redirect source
            // before the dialog appears; a failed put propagates as JSONException.
            JSONObject json = new JSONObject();
            json.put("podcastName", podcast.optString("title"));
            json.put("mbId", mbId);
            json.put("from", listener.redirectFrom);
            MixerBoxUtils.trackEvent(context, "showRelatedPodcastPrompt", json);

            RelatedPodcastClickTask positiveTask = new RelatedPodcastClickTask(context, mbId, listener, podcast);
            RelatedPodcastCancelTask negativeTask = new RelatedPodcastCancelTask(context, mbId, listener, podcast);

            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // The dialog width is three quarters of the display width; for example, 1080 pixels
            // give 810.
            int width = size.x * 75 / 100;

            Dialog d = DialogFactory.createImageDialog(context,
                    message, positive, negative, 0, url, positiveTask, negativeTask, width);
            d.show();

            // The width is also written to the window after show(). When the window has no
            // attributes, wrap-content parameters are created so the width can still be set.
            WindowManager.LayoutParams lp = d.getWindow().getAttributes();
            if (lp == null) {
                lp = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
            }
            lp.width = width;
            d.getWindow().setAttributes(lp);
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        AcpsRequest acpsRequest = (AcpsRequest) listener;
        final String mbId = this.mbId;

        // The Kotlin checks throw if the id, the request object, the context or the error is null.
        Intrinsics.checkNotNullParameter(mbId, "$url");
        Intrinsics.checkNotNullParameter(acpsRequest, "this$0");
        final Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(error, "error");

        error.getMessage();
        // Here mbId holds the request address. Only the first endpoint string triggers one new
        // request to the second endpoint with the same podcast; any other value ends without a
        // retry.
        if (Intrinsics.areEqual(mbId,
                "https://acps-api.example/prod/client/getiaa")) {
            acpsRequest.request(context,
                    "https://backup-api.example/prod/client/getiaa", podcast);
        }
    }

    public RelatedPodcastListener(String mbId,
                                  AcpsRequest acpsRequest,
                                  Context context,
                                  JSONObject podcast) {
        this.mbId = mbId;
        this.listener = acpsRequest;
        this.context = context;
        this.podcast = podcast;
    }
}
