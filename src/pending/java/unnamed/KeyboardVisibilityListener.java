package unnamed;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import lanmevia.mb32.utils.MixerBoxUtils;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CommentFieldManager owner;

    public KeyboardVisibilityListener(CommentFieldManager commentFieldManager) {
        this.owner = commentFieldManager;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        CommentFieldManager commentFieldManager = this.owner;
        commentFieldManager.commentFieldView.getWindowVisibleDisplayFrame(rect);
        Rect rect2 = new Rect();
        commentFieldManager.topFansParent.getWindowVisibleDisplayFrame(rect2);
        // Parent height minus the visible frame's bottom. For example, 2000 - 1200 gives 800, and
        // a positive result means the visible area ends above the parent.
        int height = commentFieldManager.topFansParent.getHeight() - rect2.bottom;
        commentFieldManager.commentFieldView.getHeight();
        if (height <= 0) {
            // The non-positive value is kept as a baseline that is subtracted once the gap becomes
            // positive.
            commentFieldManager.anchorId = height;
            commentFieldManager.topFansHint.setVisibility(8);
            commentFieldManager.isLoaded = false;
            return;
        }
        // For example, 800 - 0 minus 78 dp in pixels.
        commentFieldManager.maxLength = (height - commentFieldManager.anchorId) - MixerBoxUtils.dpToPx(commentFieldManager.mainPage, 78);
        // isVisible is never cleared here, so the hint keeps its first computed height.
        if (!commentFieldManager.isVisible) {
            commentFieldManager.topFansHint.setLayoutParams(new LinearLayout.LayoutParams(-1, commentFieldManager.maxLength));
            commentFieldManager.isVisible = true;
        }
        commentFieldManager.topFansHint.setVisibility(0);
        commentFieldManager.isLoaded = true;
    }
}
