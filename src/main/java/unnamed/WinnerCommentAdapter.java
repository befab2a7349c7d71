package unnamed;

import android.content.Context;

import app.fennetia.sdk.result.WinnerGetCommentsResult;

import java.util.List;

/** What the winners wrote: winner and gift, then the comment. */
public class WinnerCommentAdapter extends TwoLineAdapter<WinnerGetCommentsResult.CommentListBean> {
    public WinnerCommentAdapter(Context context, List<WinnerGetCommentsResult.CommentListBean> items) {
        super(context, items);
    }

    @Override
    protected String title(WinnerGetCommentsResult.CommentListBean item) {
        return item.getNickname() + " - " + item.getGift_name();
    }

    @Override
    protected String detail(WinnerGetCommentsResult.CommentListBean item) {
        return item.getComment();
    }
}
