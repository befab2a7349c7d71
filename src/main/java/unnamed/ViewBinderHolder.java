package unnamed;

import android.content.Context;
import android.view.View;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Answer of the comment that a post's comment field (CommentFieldItem) sent: a sent comment
 * empties the field, brings the send button back, is tracked and goes to the field's listener; a
 * failure shows the try-again toast (FailureTask 23).
 */
public final class ViewBinderHolder extends RequestCallbackBase {
    public final CommentFieldItem item;

    public ViewBinderHolder(CommentFieldItem item, Context context) {
        super(context);
        this.item = item;
    }

    @Override
    public void failure(String responseBody, Response response, Throwable throwable) {
        super.failure(responseBody, response, throwable);
        CommentFieldItem.logCommentSend(item, null, false);
        runOnUIThread(new FailureTask(this, 23));
    }

    @Override
    public void success(String responseBody, Response response, Request request) {
        super.success(responseBody, response, request);
        JSONObject answer;
        try {
            answer = new JSONObject(responseBody);
        } catch (Exception e) {
            answer = new JSONObject();
        }
        // The socialFeed API answers under its own name; the new comment's id is read from there.
        JSONObject result = answer.optJSONObject("socialFeed");
        CommentFieldItem.logCommentSend(item, result != null ? result.optString("commentId", result.optString("id")) : null, true);
        final JSONObject sent = answer;
        runOnUIThread(() -> {
            item.holder.editText.setText("");
            item.holder.sendButton.setVisibility(View.VISIBLE);
            item.holder.progressBar.setVisibility(View.INVISIBLE);
            if (item.listener != null) {
                item.listener.onCommentSent(sent);
            }
        });
    }
}
