/*
 * Runnable that, when its context is an Activity, shows a dialog through DialogUtils, passing the
 * string "dialog". It does nothing for any other context or for null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class ShowDialogTask implements Runnable {
   public final Context context;

   @Override
   public final void run() {
      Context current = this.context;
      if (current instanceof Activity) {
         DialogUtils.showDialog((Activity)current, "dialog");
      }

   }

   public ShowDialogTask(Context context) {
      this.context = context;
   }
}
