/*
 * Shows an inflated uploading animation in a transparent alert dialog that neither the back key
 * nor an outside touch can dismiss, so the caller must dismiss it itself.
 */
package app.draritra.vlive.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import app.draritra.R;

public class UploadingDialog extends AlertDialog {

    public UploadingDialog(Context context) {
        super(context);
        try {
            // A missing window is caught and printed, so construction still finishes.
            getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } catch (NullPointerException ignore) {
            ignore.printStackTrace();
        }
        View loadingAnimation = LayoutInflater.from(context).inflate(R.layout.cr_dialog_uploading, null);
        this.setView(loadingAnimation);
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }
}
