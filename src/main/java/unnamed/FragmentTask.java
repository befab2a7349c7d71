package unnamed;

import android.content.Context;
import android.view.View;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The answer to deleting one of a playlist's comments (the comment menu of SongSelectCallback): once
 * the server took it, the comment leaves the playlist's comments page and the count goes down; a
 * failed delete leaves the page as it is and asks to try again later. Written for the build from
 * its caller.
 */
public final class FragmentTask extends RequestCallbackBase {
    public final CommentsFragment2 fragment;
    public final CommentItem comment;

    public FragmentTask(CommentsFragment2 fragment, Context context, CommentItem comment) {
        super(context);
        this.fragment = fragment;
        this.comment = comment;
    }

    @Override
    public void success(String responseBody, Response response, Request request) {
        super.success(responseBody, response, request);
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (!fragment.commentItems.remove(comment)) {
                    return;
                }
                if (fragment.commentsCount > 0) {
                    fragment.commentsCount--;
                }
                if (fragment.adapter != null) {
                    fragment.adapter.setItems(fragment.commentItems);
                }
                if (fragment.emptyHint != null && fragment.commentItems.isEmpty()) {
                    fragment.emptyHint.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void failure(String responseBody, Response response, Throwable throwable) {
        super.failure(responseBody, response, throwable);
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                Context context = comment.activity;
                if (context != null) {
                    lanmevia.mb32.utils.MixerBoxUtils.showToastMessage(context,
                            context.getString(mb32r.musica.gratis.music.player.free.download.R.string.try_again_later), 1);
                }
            }
        });
    }
}
