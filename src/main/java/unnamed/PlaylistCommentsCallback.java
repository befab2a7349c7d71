/*
 * Handles the playlist-comments response. It parses the body, rebuilds the adapter's comment list
 * and appends a "more" entry when the total exceeds one page of 100. Both success and failure post
 * their UI updates on the UI thread.
 */
package unnamed;

import android.content.Context;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlaylistCommentsCallback extends RequestCallbackBase {

    public final CommentsFragment2 adapter;
    public final MainPage page;
    public final int pageSize;

    public PlaylistCommentsCallback(CommentsFragment2 adapter, Context ctx, MainPage page) {
        super(ctx);
        this.adapter = adapter;
        this.page = page;
        // One value serves both as the threshold for the "more" entry and as the pageIndex set
        // after the first page.
        this.pageSize = 100;
    }

    @Override
    public final void failure(String body, Response response, Throwable error) {
        super.failure(body, response, error);
        runOnUIThread(new NotifyRunnable(this, 3));
    }

    @Override
    public final void success(String body, Response response, Request request) {
        super.success(body, response, request);
        JSONObject obj;
        try {
            obj = new JSONObject(body);
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON falls back to an empty object, so no list is rebuilt and only the
            // final scroll task is posted.
            obj = new JSONObject();
        }
        JSONArray commentsArray = obj.optJSONArray("getPlaylistComments");
        if (commentsArray != null) {
            CommentsFragment2 adapter = this.adapter;
            // The list is cleared before refilling, so each response replaces the old list rather
            // than appending to it; elements that are not JSON objects are skipped.
            adapter.commentItems.clear();
            int size = commentsArray.length();
            int pageSize = this.pageSize;
            for (int i = 0; i < size; i++) {
                JSONObject commentJson = commentsArray.optJSONObject(i);
                if (commentJson != null) {
                    CommentItem posterData = new CommentItem(this.page, commentJson);
                    adapter.commentItems.add(posterData);
                }
            }
            // Compares against the adapter's stored total, not the received array length; e.g.
            // commentsCount 250 adds the "more" item and sets pageIndex to 100, while exactly 100
            // adds nothing.
            if (adapter.commentsCount > pageSize) {
                try {
                    JSONObject showMoreItem = new JSONObject();
                    showMoreItem.put("title", "more");
                    MoreEpisodesItem commentItem = new MoreEpisodesItem(this.page, showMoreItem, false);
                    adapter.commentItems.add(commentItem);
                    adapter.pageIndex = pageSize;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            runOnUIThread(new BannerLoadTask(this, 24));
        }
        // Posted on every success, including when the comments array is missing.
        runOnUIThread(new ScrollToEpisodeTask(this, 2));
    }
}
