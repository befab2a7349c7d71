/*
 * On click, opens a dialog with the theme item's thumbnail and an OK button, its width set from
 * the current display size.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import mb32r.musica.gratis.music.player.free.download.R;

public final class ShowOkDialogClickListener implements View.OnClickListener {

    public final ThemeListItem themeListItem;

    public ShowOkDialogClickListener(ThemeListItem themeListItem) {
        this.themeListItem = themeListItem;
    }

    @Override
    public final void onClick(View view) {
        ThemeListItem themeListItem = this.themeListItem;
        Display defaultDisplay = ((WindowManager) themeListItem.context.getSystemService("window")).getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        // Dialog takes 90% of the screen width
        int dialogWidth = (point.x * 90) / 100;
        Context context = themeListItem.context;
        Dialog imageDialog = DialogFactory.createImageDialog(context, null, context.getResources().getString(R.string.dialog_ok), null, 0, themeListItem.thumbnail, null, null, dialogWidth);
        // The cast requires the item's context to be an Activity; a finishing one gets no dialog.
        if (((Activity) context).isFinishing()) {
            return;
        }
        imageDialog.show();
    }
}
