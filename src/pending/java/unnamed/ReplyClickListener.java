package unnamed;

import android.view.View;

/**
 * Click listener of feed and comment rows; kind selects the action and the class target is cast
 * to: 6 a feed post's bottom bar (the post's comments open with the comment field focused), 11 a
 * comment's like count (the list of who liked it opens).
 */
public final class ReplyClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ReplyClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6:
                ((SocialFeedItem) target).openCommentDialog(true);
                return;
            case 11: {
                SocialCommentItem item = (SocialCommentItem) target;
                if (item.likeCount > 0 && !item.commentId.isEmpty()) {
                    new ReactionListDialog(item.mainPage, item.commentId).show();
                }
                return;
            }
            default:
                throw new IllegalArgumentException("ReplyClickListener kind " + kind);
        }
    }
}
