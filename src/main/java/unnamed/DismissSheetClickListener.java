package unnamed;

import android.app.Dialog;
import android.view.View;

/** A tap on the bottom list's empty area: closes the sheet. */
public final class DismissSheetClickListener implements View.OnClickListener {
    public final Dialog sheet;

    public DismissSheetClickListener(Dialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        this.sheet.dismiss();
    }
}
