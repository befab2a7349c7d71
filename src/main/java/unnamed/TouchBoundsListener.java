/*
 * A touch listener that leaves touches inside a horizontal band to the view and, for any touch
 * outside it, removes overlays and consumes the event.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class TouchBoundsListener implements View.OnTouchListener {
   public final Context context;
   public final int left;
   public final int width;

   public TouchBoundsListener(int left, FragmentActivity activity, int width) {
      this.left = left;
      this.width = width;
      this.context = activity;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      float x = event.getX();
      event.getY();
      int left = this.left;
      // Both edges are inclusive: with left 100 and width 50, any x from 100 to 150 returns false
      // so the view handles the touch, while x 151 removes the overlays.
      if(x >= (float)left && x <= (float)(left + this.width)) {
         return false;
      } else {
         OverlayViews.removeOverlays(this.context);
         return true;
      }
   }
}
