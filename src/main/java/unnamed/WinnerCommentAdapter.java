package unnamed;

import android.content.Context;

import app.fennetia.sdk.R;

import app.fennetia.sdk.result.WinnerGetCommentsResult;

import java.util.List;

/** What the winners wrote: winner and gift, then the comment; the empty leading entry is the list's title row. */
public class WinnerCommentAdapter extends TwoLineAdapter<WinnerGetCommentsResult.CommentListBean> {
    public WinnerCommentAdapter(Context context, List<WinnerGetCommentsResult.CommentListBean> items) {
        super(context, items);
    }

    @Override
    protected String title(WinnerGetCommentsResult.CommentListBean item) {
        if (item.getNickname() == null) {
            return context.getString(R.string.fennetia_winner_comments_title);
        }
        return item.getNickname() + " - " + item.getGift_name();
    }

    @Override
    protected String detail(WinnerGetCommentsResult.CommentListBean item) {
        return item.getComment() == null ? "" : item.getComment();
    }
}
