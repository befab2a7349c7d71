/*
 * Holds up to two overlay views added to the window manager and removes them together.
 * removeOverlays detaches each present view's touch listener, removes the view from the
 * application's window manager and clears its field. It returns true if it removed at least one
 * view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

public final class OverlayViews {
    public static View topView;
    public static View bottomView;

    public static boolean removeOverlays(Context context) {
        WindowManager windowManager = (WindowManager) context.
                getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        boolean removed = false;

        // Each field is cleared after removal, so a second call returns false without touching the
        // window manager.
        if (topView != null) {
            topView.setOnTouchListener(null);
            windowManager.removeView(topView);
            topView = null;
            removed = true;
        }

        if (bottomView != null) {
            bottomView.setOnTouchListener(null);
            windowManager.removeView(bottomView);
            bottomView = null;
            removed = true;
        }

        return removed;
    }
}
