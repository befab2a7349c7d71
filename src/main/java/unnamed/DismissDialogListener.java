/*
 * Click listener that dismisses the dialog held by a WidgetTutorialDialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final WidgetTutorialDialog dialogHolder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WidgetTutorialDialog widgetTutorialDialog = this.dialogHolder;
        Dialog dialog = widgetTutorialDialog.dialog;
        // The dialog is read from the holder at click time, and a null or already hidden dialog is
        // left alone.
        if (dialog != null && dialog.isShowing()) {
            widgetTutorialDialog.dialog.dismiss();
        }
    }

    public DismissDialogListener(WidgetTutorialDialog dialogHolder) {
        this.dialogHolder = dialogHolder;
    }
}
