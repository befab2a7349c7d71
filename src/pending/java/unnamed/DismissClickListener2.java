/*
 * Button listener that dismisses the dialog in its DialogParams only while it is still showing,
 * then calls handleDialogDismissed when notifyOnDismiss is set; that call needs the params'
 * context to be a MainPage.
 */
package unnamed;

import android.content.DialogInterface;

import lanmevia.mb32.MainPage;

public final class DismissClickListener2 implements DialogInterface.OnClickListener {
    public final DialogHelper.DialogParams builder;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (builder.dialog.isShowing()) {
            builder.dialog.dismiss();

            if (builder.notifyOnDismiss) {
                ((MainPage) builder.context).handleDialogDismissed();
            }
        }
    }

    public DismissClickListener2(DialogHelper.DialogParams builder) {
        this.builder = builder;
    }
}
