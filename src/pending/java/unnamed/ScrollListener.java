/*
 * Keeps the popup following its anchor: each scroll change recomputes the position from the
 * anchor's current window location and moves the popup there.
 */
package unnamed;

import android.graphics.PointF;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final PopupHost popupHost;

    @Override
    public final void onScrollChanged() {
        PointF position = PopupHost.calculatePosition(popupHost);

        PopupWindow popupWindow = popupHost.popupWindow;
        // Passing the current width and height moves the window without resizing it.
        popupWindow.update((int) position.x, (int) position.y, popupWindow.getWidth(), popupHost.popupWindow.getHeight());
    }

    public ScrollListener(PopupHost popupHost2) {
        this.popupHost = popupHost2;
    }
}
