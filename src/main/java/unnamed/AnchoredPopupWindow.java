package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup (a hint bubble) that belongs to one anchor view: it is shown at the anchor once the
 * anchor is attached to a window, and a tap outside it closes it.
 */
public class AnchoredPopupWindow extends PopupWindow {
    public final View anchorView;

    public AnchoredPopupWindow(View contentView, View anchorView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        this.anchorView = anchorView;
        setOutsideTouchable(true);
    }
}
