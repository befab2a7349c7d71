/*
 * Calls K() on the AndroidComposeView it was built with, on every global layout pass of the view
 * tree it is registered with.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   /**
    * The view whose K() runs on each layout; it is fixed at construction.
    */
   public final AndroidComposeView view;

   public ComposeLayoutListener(AndroidComposeView view) {
      this.view = view;
   }

   @Override
   public final void onGlobalLayout() {
      AndroidComposeView.Companion companion = AndroidComposeView.t0;
      AndroidComposeView current = this.view;
      Intrinsics.checkNotNullParameter(current, "this$0");
      current.K();
   }
}
