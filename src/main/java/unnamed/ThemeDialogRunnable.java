/*
 * Finishes a theme request on the UI thread. When success is false it only shows a try-again-later
 * toast. For type "appTheme" it builds an OK dialog from dialogInfo's title and message. With
 * media permission it shows that dialog and downloads the one theme at once; without it, it hands
 * them to a read-permission dialog. Other types do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ThemeDialogRunnable implements Runnable {
    public final boolean success;
    public final String type;
    public final JSONObject theme;
    public final Context context;

    public final JSONObject dialogInfo;
    public final TextView textView;

    public ThemeDialogRunnable(boolean success, String type, JSONObject theme, Context context, JSONObject dialogInfo, TextView textView) {
        this.success = success;
        this.type = type;
        this.theme = theme;
        this.context = context;
        this.dialogInfo = dialogInfo;
        this.textView = textView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AlertDialog alertDialog;
        JSONObject dialogInfo = this.dialogInfo;
        boolean success = this.success;
        Context context = this.context;
        if (!success) {
            MixerBoxUtils.showToast(1, context, context.getResources().getString(R.string.try_again_later));
            return;
        }
        if (this.type.equals("appTheme")) {
            ArrayList<JSONObject> themes = new ArrayList<>();
            themes.add(this.theme);
            try {
                // A missing title or message makes getString throw JSONException. alertDialog is
                // then null and no OK dialog appears, but the permission and download steps still
                // run.
                alertDialog = DialogFactory.createOkDialog(context, dialogInfo.getString("title"), dialogInfo.getString("message"), context.getResources().getString(R.string.dialog_ok), null);
            } catch (JSONException e) {
                e.printStackTrace();
                alertDialog = null;
            }
            if (PermissionUtils.hasPermission(context, PermissionUtils.mediaPermission)) {
                // The cast makes this branch require a MainPage context. The dialog is skipped
                // while the activity is finishing, but the download still starts.
                if (!((MainPage) context).isFinishing() && alertDialog != null) {
                    alertDialog.show();
                }
                ThemeManager.downloadThemeList(context, themes, null, Boolean.FALSE, null);
                return;
            }
            // Without permission nothing is downloaded here; the theme list, the text view and the
            // possibly null OK dialog go to the permission dialog.
            Dialog permissionDialog = DialogFactory.createReadPermissionDialog(context, themes, this.textView, alertDialog);
            if (!((Activity) context).isFinishing()) {
                permissionDialog.show();
            }
        }
    }
}
