/*
 * On each global layout, measures how far the parent extends below the window's visible frame. It
 * then shows or hides a hint view sized from that hidden height, keeping all state on the shared
 * CommentFieldManager.
 */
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
        commentFieldManager.mCommentFieldView.getWindowVisibleDisplayFrame(rect);
        Rect rect2 = new Rect();
        commentFieldManager.top_fans_parent.getWindowVisibleDisplayFrame(rect2);
        int height = commentFieldManager.top_fans_parent.getHeight() - rect2.bottom;
        commentFieldManager.mCommentFieldView.getHeight();
        // A non-positive gap is stored as the baseline that later gaps are measured from, and the
        // hint is set to GONE (8).
        if (height <= 0) {
            commentFieldManager.collapseAnchor = height;
            commentFieldManager.top_fans_hint.setVisibility(8);
            commentFieldManager.topFanHintActive = false;
            return;
        }
        // Example: a 700 px gap with baseline 0, where 78 dp equals 156 px, gives a 544 px hint.
        commentFieldManager.height = (height - commentFieldManager.collapseAnchor) - MixerBoxUtils.dpToPx(commentFieldManager.mMainPage, 78);
        // The height is applied only on the first positive pass; later passes just make the hint
        // VISIBLE (0).
        if (!commentFieldManager.isVisible) {
            commentFieldManager.top_fans_hint.setLayoutParams(new LinearLayout.LayoutParams(-1, commentFieldManager.height));
            commentFieldManager.isVisible = true;
        }
        commentFieldManager.top_fans_hint.setVisibility(0);
        commentFieldManager.topFanHintActive = true;
    }
}
