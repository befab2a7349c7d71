/*
 * Routes a click on a dialog's dismiss control to one of two static handlers, passing the stored
 * dialog and the clicked view. A which of 0 picks BaseDialogFragment; any other value picks
 * SettingsDialogFragment.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import app.draritra.vlive.ui.dialogs.fragments.BaseDialogFragment;
import app.draritra.vlive.ui.dialogs.fragments.SettingsDialogFragment;

public final class DismissClickListener implements View.OnClickListener {
   public final int which;
   public final Dialog dialog;

   public DismissClickListener(Dialog dialog, int which) {
      this.which = which;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch(this.which) {
      case 0:
         BaseDialogFragment.onDismissClick(dialog, view);
         return;
      default:
         SettingsDialogFragment.onDismissClick(dialog, view);
         return;
      }
   }
}
