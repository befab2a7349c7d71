/*
 * Click handler that closes its dialog and then runs an optional follow-up task.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * Click listener that dismisses AlertDialog after clicking.
 */
public final class DialogDismissListener5 implements View.OnClickListener {

 public final AlertDialog dialog;
 public final Runnable onDismiss;

 public DialogDismissListener5(AlertDialog dialog) {
   this.dialog = dialog;
   this.onDismiss = null;
 }

 @Override
 public final void onClick(View v) {
   // Dismissal comes first, so any follow-up runs with the dialog already closed.
   dialog.dismiss();
   if (onDismiss != null) {
     onDismiss.run();
   }
 }

}
