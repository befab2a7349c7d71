package unnamed;

import android.view.View;

/**
 * The local player's comment button: shows or hides the comment field. The button's Boolean tag
 * holds whether the field is open.
 */
public final class CommentClickListener implements View.OnClickListener {
    public final LocalPlayerView playerView;

    public CommentClickListener(LocalPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onClick(View view) {
        boolean open = !(Boolean) playerView.commentButton.getTag();
        playerView.commentButton.setTag(open);
        playerView.commentField.setVisibility(open ? View.VISIBLE : View.GONE);
    }
}
