/*
 * Forwards touch events to a gesture detector only while the touched view reports itself checked;
 * for unchecked views it returns false and leaves the event unconsumed.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

public final class CheckedTouchListener implements View.OnTouchListener {
   public final GestureDetector gestureDetector;

   public CheckedTouchListener(GestureDetector detector) {
      this.gestureDetector = detector;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      // The view must implement Checkable, or the cast throws.
      return !((Checkable)view).isChecked() ? false : this.gestureDetector.onTouchEvent(event);
   }
}
