/*
 * Turns a finger drag on the lock screen into a dismiss gesture: touch-down records the start
 * point, each move maps the drag distance to a progress value for the views, and release resets
 * them and, past a threshold, vibrates and hides the lock screen.
 */
package unnamed;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

public final class DismissDragTouchListener implements View.OnTouchListener {
   /**
    * Start coordinates from the last touch-down; each move and release measures from here.
    */
   public float startX;
   public float startY;
   public final LockScreenView lockScreen;
   public final View dragView;
   public final View messageView;
   public final View companionView;
   public final View slideHintView;

   public DismissDragTouchListener(LockScreenView lockScreen, View dragView, View messageView, View companionView, View slideHintView) {
      this.lockScreen = lockScreen;
      this.dragView = dragView;
      this.messageView = messageView;
      this.companionView = companionView;
      this.slideHintView = slideHintView;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      int action = event.getAction();
      LockScreenView lockScreen = this.lockScreen;
      // Action 0 is ACTION_DOWN, 2 ACTION_MOVE and 1 ACTION_UP, and any other action changes
      // nothing; touch-down also hides the turn-off button (8 is GONE).
      if (action == 0) {
         lockScreen.turnOffButton.setVisibility(8);
         this.startX = event.getX();
         this.startY = event.getY();
      } else if (event.getAction() == 2 || event.getAction() == 1) {
         // Drag distance relative to the screen size
         float dx = Math.abs(event.getX() - this.startX) / lockScreen.screenWidth;
         float dy = Math.abs(event.getY() - this.startY) / lockScreen.screenHeight;
         // Example: a 540 px horizontal drag on a 1080 px wide screen gives dx 0.5, dy 0, distance
         // 0.5 and progress 0.5.
         float distance = (float)Math.sqrt(dy * dy + dx * dx);
         // Distances above 1 are clamped to 1. A full diagonal drag can reach about 1.41.
         distance = Math.min(distance, 1.0F);
         if (!(distance < 0.0F) && !(distance > 1.0F)) {
            float progress = 1.0F - distance;
            if (event.getAction() == 1) {
               // On release the views go back to progress 1.0 first, whether or not the drag
               // dismisses.
               LockScreenView.applyDragProgress(this.lockScreen, 1.0F, this.dragView, this.messageView, this.companionView, this.slideHintView);
               // Dismissing needs more than 0.4, so the 0.5 drag above hides the screen after a
               // 100 ms vibration.
               if (distance > 0.4F) {
                  ((Vibrator)lockScreen.context.getApplicationContext().getSystemService("vibrator")).vibrate(100L);
                  LockScreenView.hide(lockScreen);
               }
            } else {
               LockScreenView.applyDragProgress(this.lockScreen, progress, this.dragView, this.messageView, this.companionView, this.slideHintView);
            }
         }
      }

      // Returning true consumes every event, so the view keeps getting the moves and the release
      // after touch-down.
      return true;
   }
}
