package unnamed;

import android.view.View;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The replies of a feed comment (queryObjectComments of the comment), asked for when its replies
 * are opened: they fill the comment's reply list. Either way the progress bar goes and the
 * comment may ask again (a failed load is not marked loaded).
 */
public final class CommentRepliesCallback extends RequestCallbackBase {
    public final SocialCommentItem item;

    public CommentRepliesCallback(SocialCommentItem item, MainPage mainPage) {
        super(mainPage);
        this.item = item;
    }

    @Override
    public final void failure(String body, Response response, Throwable throwable) {
        super.failure(body, response, throwable);
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                item.repliesLoading = false;
                item.binding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public final void success(String body, Response response, Request request) {
        super.success(body, response, request);
        JSONArray replies = null;
        try {
            replies = new JSONObject(body).getJSONObject("socialFeed").optJSONArray("items");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final JSONArray items = replies;
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                item.repliesLoading = false;
                item.binding.progressBar.setVisibility(View.GONE);
                if (items != null) {
                    item.setReplies(items);
                }
            }
        });
    }
}
