package unnamed;

import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.fragments.SongFragment;

/**
 * Click listener of feed and comment rows; kind selects the action and the class target is cast
 * to: 6 a feed post's bottom bar (the post's comments open with the comment field focused), 11 a
 * comment's like count (the list of who liked it opens), 5 the local player's background, 16 an
 * empty song list's search button.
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
            case 5:
                // The local player's background takes the tap, so it does not reach the page below.
                return;
            case 16:
                // An empty song list's search button opens the search page.
                ((MainPage) ((SongFragment) target).requireActivity()).showSearchTab();
                return;
            default:
                throw new IllegalArgumentException("ReplyClickListener kind " + kind);
        }
    }
}
