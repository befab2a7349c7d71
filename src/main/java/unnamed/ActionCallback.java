package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Run once the user's "me top fan" vote on a champion playlist went through: the vote icon gives
 * way to the vote count text. The kind is kept for its caller (MixedGridAdapter passes 26).
 * Written for the build from its caller.
 */
public final class ActionCallback implements Runnable {
    public final int kind;
    public final ImageView voteIcon;
    public final TextView voteText;

    public ActionCallback(int kind, ImageView voteIcon, TextView voteText) {
        this.kind = kind;
        this.voteIcon = voteIcon;
        this.voteText = voteText;
    }

    @Override
    public final void run() {
        voteIcon.setVisibility(View.GONE);
        voteText.setVisibility(View.VISIBLE);
    }
}
