/*
 * Runs on a layout pass of the popup container and moves the arrow image to point at the anchor's
 * centre. For TOP or BOTTOM gravity it computes x, and for LEFT or RIGHT it computes y. That
 * coordinate centres the arrow on the anchor and is clamped to an inset from both container edges,
 * while the other coordinate is the arrow's laid-out position shifted by one pixel.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewTreeObserverCompat;

public final class ArrowPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PopupHost popupHost;

    @Override
    public final void onGlobalLayout() {
        ViewTreeObserverCompat.a(popupHost.container.getViewTreeObserver(), this);

        RectF anchorViewRect = ViewGeometry.getBounds(popupHost.anchorView);
        RectF containerRect = ViewGeometry.getBounds(popupHost.container);
        float posX = 0.0f, posY = 0.0f;
        if (Gravity.isVertical(popupHost.gravity)) {
            // The inset is the container's left padding plus 2dp in pixels, and it applies at both
            // ends.
            float startEndEdge = popupHost.container.getPaddingLeft() + 2 * Resources.getSystem().getDisplayMetrics().density;
            // Example: a container 200 wide centred at x=300, an arrow 20 wide and an anchor
            // centred at x=260 give 100 - 10 - 40 = 50. With a 14 px inset, 50 + 20 + 14 = 84
            // fits, so 50 stays, while any value of 14 or less becomes 14.
            posX = containerRect.width() / 2f - popupHost.arrowView.getWidth() / 2f - (containerRect.centerX() - anchorViewRect.centerX());
            if (posX > startEndEdge) {
                if (posX + popupHost.arrowView.getWidth() + startEndEdge > containerRect.width()) {
                    posX = containerRect.width() - popupHost.arrowView.getWidth() - startEndEdge;
                }
            } else {
                posX = startEndEdge;
            }
            // The shift is -1 for TOP and +1 for any other vertical gravity.
            posY = popupHost.arrowView.getTop() + ((popupHost.gravity == Gravity.TOP) ? -1 : 1);
        } else {
            float topBottomEdge = popupHost.container.getPaddingTop() + 2 * Resources.getSystem().getDisplayMetrics().density;
            posY = containerRect.height() / 2f - popupHost.arrowView.getHeight() / 2f - (containerRect.centerY() - anchorViewRect.centerY());
            if (posY > topBottomEdge) {
                if (posY + popupHost.arrowView.getHeight() + topBottomEdge > containerRect.height()) {
                    posY = containerRect.height() - popupHost.arrowView.getHeight() - topBottomEdge;
                }
            } else {
                posY = topBottomEdge;
            }
            posX = popupHost.arrowView.getLeft() + ((popupHost.gravity == Gravity.LEFT) ? -1 : 1);
        }

        popupHost.arrowView.setX(posX);
        popupHost.arrowView.setY(posY);
    }

    public ArrowPositionListener(PopupHost popupHost2) {
        this.popupHost = popupHost2;
    }
}
