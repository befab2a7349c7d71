/*
 * Loads the reply list for one SocialCommentItem from a request made through RequestCallbackBase.
 * Either outcome first clears the owning item's pending flag. On success it rebuilds the item's
 * replyItems from the response's socialFeed.items array and appends one synthetic "comment_field"
 * entry at the end. All view changes, such as hiding the progress bar and refreshing replyAdapter,
 * are posted through runOnUIThread rather than made directly inside the callback.
 */
package unnamed;

import android.view.View;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CommentFeedLoader extends RequestCallbackBase {
    /**
     * Item whose flags, reply list, binding and adapter this loader updates.
     */
    public final SocialCommentItem owner;

    public CommentFeedLoader(SocialCommentItem socialCommentItem, MainPage mainPage) {
        super(mainPage);
        this.owner = socialCommentItem;
    }

    @Override
    public final void failure(String str, Response response, Throwable th) {
        super.failure(str, response, th);
        // Only the pending flag is cleared here; repliesLoaded keeps its old value, unlike in
        // success.
        this.owner.isPending = false;
        runOnUIThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                CommentFeedLoader.this.owner.binding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public final void success(String str, Response response, Request request) {
        super.success(str, response, request);
        SocialCommentItem socialCommentItem = this.owner;
        socialCommentItem.isPending = false;
        // Both flags are set before parsing, so even a malformed response leaves the replies
        // marked as loaded.
        socialCommentItem.repliesLoaded = true;
        try {
            // A missing socialFeed throws here before the list is cleared. A missing items array
            // yields null, so the list is cleared and then length() throws, leaving it empty. In
            // both cases the catch only hides the progress bar.
            JSONArray jSONArray = new JSONObject(str).getJSONObject("socialFeed").optJSONArray("items");
            this.owner.replyItems.clear();
            for (int i = 0; i < jSONArray.length(); i++) {
                this.owner.replyItems.add(jSONArray.getJSONObject(i));
            }
            // The trailing entry goes after all replies, so three replies give a list of four
            // objects with comment_field last. It carries the comment id, plus isMeTopFans=true
            // for a top fan.
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("type", "comment_field");
            jSONObject.put("commentId", this.owner.commentId);
            if (this.owner.isTopFan) {
                jSONObject.put("isMeTopFans", true);
            }
            this.owner.replyItems.add(jSONObject);
            this.owner.replyItems.toString();
            runOnUIThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    CommentFeedLoader.this.owner.binding.progressBar.setVisibility(View.GONE);
                    // The adapter is notified only once the list has been fully rebuilt.
                    CommentFeedLoader.this.owner.replyAdapter.notifyDataSetChanged();
                }
            });
        } catch (Exception unused) {
            runOnUIThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    CommentFeedLoader.this.owner.binding.progressBar.setVisibility(View.GONE);
                }
            });
        }
    }
}
