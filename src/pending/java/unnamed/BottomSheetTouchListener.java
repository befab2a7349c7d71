/*
 * Click handler that cancels the dialog it holds, but only while g is set and the dialog is
 * showing, and only if a boolean theme attribute, read on the first such click into h with i
 * marking it read, is true; a theme without it counts as true.
 */
package unnamed;

import android.content.res.TypedArray;
import android.view.View;

public final class BottomSheetTouchListener implements View.OnClickListener {
    public final com.google.android.material.bottomsheet.b dialog;

    public BottomSheetTouchListener(com.google.android.material.bottomsheet.b dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        com.google.android.material.bottomsheet.b sheetDialog = this.dialog;
        if (sheetDialog.g && sheetDialog.isShowing()) {
            if (!sheetDialog.i) {
                // read android.R.attr.windowCloseOnTouchOutside once and cache it
                TypedArray attributes = sheetDialog.getContext().obtainStyledAttributes(new int[]{16843611});
                sheetDialog.h = attributes.getBoolean(0, true);
                // The TypedArray is returned to the system once the value is copied out; it must
                // not be read afterwards.
                attributes.recycle();
                sheetDialog.i = true;
            }

            if (sheetDialog.h) {
                sheetDialog.cancel();
            }

        }

    }
}
