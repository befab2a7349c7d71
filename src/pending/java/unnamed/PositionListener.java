/*
 * Completes the popup's placement after its container lays out. It starts scroll tracking on the
 * anchor, requests arrow positioning when an arrow exists, then moves the window to the point from
 * calculatePosition at its current size.
 */
package unnamed;

import android.graphics.PointF;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import androidx.core.view.ViewTreeObserverCompat;

public final class PositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PopupHost popupHost;

    @Override
    public final void onGlobalLayout() {
        ViewTreeObserverCompat.a(popupHost.container.getViewTreeObserver(), this);
        ViewTreeObserver treeObserver = popupHost.anchorView.getViewTreeObserver();
        if (treeObserver != null) {
            treeObserver.addOnScrollChangedListener(popupHost.scrollListener);
        }
        if (popupHost.arrowView != null) {
            popupHost.container.getViewTreeObserver().addOnGlobalLayoutListener(popupHost.arrowListener);
        }
        PointF position = PopupHost.calculatePosition(popupHost);

        PopupWindow popupWindow = popupHost.popupWindow;
        // Clipping has been off since construction and is turned on only now that the window has a
        // computed position.
        popupWindow.setClippingEnabled(true);
        popupWindow.update((int) position.x, (int) position.y, popupWindow.getWidth(), popupWindow.getHeight());
    }

    public PositionListener(PopupHost popupHost) {
        this.popupHost = popupHost;
    }
}
