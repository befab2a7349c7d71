/*
 * Reports a view's globally visible rectangle to a callback after a layout pass that moved any
 * edge. A layout with unchanged left, top, right and bottom sends nothing.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public final class VisibilityChangeListener implements View.OnLayoutChangeListener {
  public final ViewModelCallback callback;

  @Override
  public final void onLayoutChange(
      View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
      int oldBottom) {
    if (left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom) {
      Rect rect = new Rect();
      v.getGlobalVisibleRect(rect);
      callback.onVisibleRectChanged(rect);
    }
  }

  public VisibilityChangeListener(ViewModelCallback callback) {
    this.callback = callback;
  }
}
