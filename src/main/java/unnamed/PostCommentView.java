package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

/**
 * The comment box under a feed post: the post it comments on, its input and its send button
 * (ClickDispatcher kind 10 sends the comment).
 */
public final class PostCommentView {
    public final Context context;
    public final String postId;
    public final EditText commentInput;
    public final View sendButton;

    public PostCommentView(Context context, String postId, EditText commentInput, View sendButton) {
        this.context = context;
        this.postId = postId;
        this.commentInput = commentInput;
        this.sendButton = sendButton;
        sendButton.setOnClickListener(new ClickDispatcher(this, 10));
    }
}
