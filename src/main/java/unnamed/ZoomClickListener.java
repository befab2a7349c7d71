package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Taps on a commenter or on a post's image, by kind. 2: a comment's author (thumbnail or name):
 * the author's page (their playlists) opens in a dialog; 4: a post's single image: the prepared
 * zoom dialog shows it full size.
 */
public final class ZoomClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ZoomClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                CommentItem comment = (CommentItem) first;
                Activity activity = (Activity) second;
                if (comment.id == null || comment.id.isEmpty() || activity.isFinishing()) {
                    return;
                }
                PlaylistDialog authorPage = new PlaylistDialog(activity, comment.id, "dj");
                if (authorPage.dialog != null) {
                    authorPage.dialog.show();
                }
                return;
            }
            default: {
                Dialog dialog = (Dialog) second;
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            }
        }
    }
}
