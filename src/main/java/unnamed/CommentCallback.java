/*
 * The body is parsed off the UI thread, and the page is rebuilt on it. The comment becomes
 * postModel and the first row, each preview reply follows in the server's order, and the spinner
 * hides. If parsing or the request fails, only the spinner hides, and the rows already shown stay.
 */
package unnamed;

import android.view.View;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answer of "getComment" for a comment's page: the comment heads the list, its preview replies
 * follow, and the comment field shows.
 */
public final class CommentCallback extends RequestCallbackBase {
    public final SocialPostFragment fragment;

    public CommentCallback(SocialPostFragment fragment, MainPage mainPage) {
        super(mainPage);
        this.fragment = fragment;
    }

    @Override
    public void success(String body, Response response, Request request) {
        super.success(body, response, request);
        final SocialPostFragment fragment = this.fragment;
        // A fragment that is no longer added, or an empty body, ends here without touching the UI.
        if (!fragment.isAdded() || body == null) return;
        try {
            JSONObject socialFeed = new JSONObject(body).getJSONObject("socialFeed");
            JSONObject comment = socialFeed.optJSONObject("comment");
            // When socialFeed has no comment object, its own fields are read as the comment.
            if (comment == null) comment = socialFeed;
            final JSONObject commentJson = comment;
            runOnUIThread(() -> {
                // Clearing first makes a repeated answer replace the rows rather than add to them.
                fragment.items.clear();
                fragment.postModel = new SocialCommentItem(fragment.mainPage, commentJson, fragment.listView);
                fragment.items.add(fragment.postModel);
                JSONArray replies = commentJson.optJSONArray("previewComments");
                // A missing previewComments array ends the loop at once, and a non-object entry is
                // skipped. For example, [obj, 5, obj] gives two reply rows.
                for (int i = 0; replies != null && i < replies.length(); i++) {
                    JSONObject reply = replies.optJSONObject(i);
                    if (reply != null) {
                        fragment.items.add(new SocialCommentItem(fragment.mainPage, reply, fragment.listView));
                    }
                }
                fragment.adapter.setItems(fragment.items);
                fragment.progressBar.setVisibility(View.GONE);
                fragment.commentFieldContainer.setVisibility(View.VISIBLE);
            });
        } catch (Exception e) {
            // Only a missing socialFeed or an unparsable body reaches this point; errors thrown
            // later inside the posted runnable do not.
            e.printStackTrace();
            runOnUIThread(() -> fragment.progressBar.setVisibility(View.GONE));
        }
    }

    @Override
    public void failure(String body, Response response, Throwable throwable) {
        super.failure(body, response, throwable);
        final SocialPostFragment fragment = this.fragment;
        runOnUIThread(() -> fragment.progressBar.setVisibility(View.GONE));
    }
}
