/*
 * On each global layout pass, looks up the BottomSheetBehavior of the sheet view's parent and
 * calls its G and F methods with 3 and the sheet's current height. If the view or the behavior is
 * missing, the pass does nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener 
{
    public final SheetHost host;
    
    public LayoutListener(final SheetHost host) {
        this.host = host;
    }
    
    @Override
    public final void onGlobalLayout() {
        final SheetHost host = this.host;
        final View sheet = host.sheetView;
        BottomSheetBehavior behavior;
        // A null sheet, or one with no parent, skips all work. BottomSheetBehavior.from throws
        // IllegalArgumentException when the parent has no such behavior. That exception is caught,
        // logged and treated as no behavior.
        if (sheet != null && sheet.getParent() != null) {
            try {
                behavior = BottomSheetBehavior.from((FrameLayout)host.sheetView.getParent());
            }
            catch (IllegalArgumentException ex) {
                ex.printStackTrace();
                behavior = null;
            }
        } else {
            behavior = null;
        }
        // sheetView is read from the host again here, so it is checked for null a second time.
        if (behavior != null && host.sheetView != null) {
            behavior.G(3);
            behavior.F(host.sheetView.getHeight());
        }
    }
}
