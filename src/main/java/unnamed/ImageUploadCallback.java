package unnamed;

import android.content.Context;

import org.json.JSONObject;

import lanmevia.mb32.utils.MixerBoxUtils;
import mb32r.musica.gratis.music.player.free.download.R;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The answer to one image upload of a new feed post (WidgetUpdater.uploadImage, chained by
 * index): the attachment id joins the post's attachments, then the next image goes up, and after
 * the last one the post is sent. A failed upload stops the chain with a retry toast. Written for
 * the build from its caller.
 */
public final class ImageUploadCallback extends RequestCallbackBase {
    public final WidgetUpdater fragment;
    public final Context context;
    public final int imageIndex;

    public ImageUploadCallback(WidgetUpdater fragment, Context context, int imageIndex) {
        super(context);
        this.fragment = fragment;
        this.context = context;
        this.imageIndex = imageIndex;
    }

    @Override
    public void success(String body, Response response, Request request) {
        super.success(body, response, request);
        String attachmentId = "";
        try {
            if (response != null) {
                JSONObject json = new JSONObject(body);
                attachmentId = json.optString("attachmentId", json.optString("id", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (attachmentId.isEmpty()) {
            failed();
            return;
        }
        final String uploadedId = attachmentId;
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (!fragment.isAdded()) {
                    return;
                }
                fragment.attachmentIds.add(uploadedId);
                if (imageIndex + 1 < fragment.tempImageNames.size()) {
                    fragment.uploadImage(imageIndex + 1);
                } else {
                    WidgetUpdater.submitPost(fragment);
                }
            }
        });
    }

    @Override
    public void failure(String body, Response response, Throwable error) {
        super.failure(body, response, error);
        failed();
    }

    private void failed() {
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                WidgetUpdater.hideProgress(fragment);
                MixerBoxUtils.showToastMessage(context, context.getString(R.string.try_again), 1);
            }
        });
    }
}
