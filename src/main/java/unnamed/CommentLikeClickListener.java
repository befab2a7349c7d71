package unnamed;

import android.view.View;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The like label of a comment row: the label, count and stored like state change at once, the
 * server gets the reaction (or its undoing), and the like is logged.
 */
public final class CommentLikeClickListener implements View.OnClickListener {
    public final SocialCommentItem item;

    public CommentLikeClickListener(SocialCommentItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        SocialCommentItem item = this.item;
        // The label's tag holds whether the comment is liked now.
        boolean liked = Boolean.TRUE.equals(view.getTag());
        final boolean like = !liked;
        SocialCommentItem.setLikeState(item, like);
        item.liked = like;
        ReactionStore.get(item.mainPage).saveLikeState(item.commentId, like);
        String url = like
                ? String.format("%s&action=react&objectId=%s&mode=%s&type=comment", MixerBoxApi.buildUrl("SocialFeed", null), item.commentId, "like")
                : String.format("%s&action=undoReact&objectId=%s&mode=%s&type=comment", MixerBoxApi.buildUrl("SocialFeed", null), item.commentId, "like");
        MixerBoxApi.getIgnoringResult(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The change is undone when the server could not be reached.
                item.mainPage.runOnUiThread(() -> {
                    if (item.liked == like) {
                        SocialCommentItem.setLikeState(item, !like);
                        item.liked = !like;
                        ReactionStore.get(item.mainPage).saveLikeState(item.commentId, !like);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
        SocialCommentItem.sendLikeRequest(item, like);
    }
}
