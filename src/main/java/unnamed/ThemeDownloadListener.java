package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Message;

import lanmevia.mb32.MainPage;

/**
 * One theme of a "download all" run is done (ThemeManager.downloadThemeList): its id leaves the
 * downloading set; when the last one is done the progress dialog closes and, if asked, the theme
 * named name is applied and the page redrawn (main page message 3).
 */
public final class ThemeDownloadListener extends DeleteListener {
    public final String id;
    public final Boolean changeTheme;
    public final Context context;
    public final ProgressDialog progressDialog;
    public final String name;

    public ThemeDownloadListener(String id, Boolean changeTheme, Context context, ProgressDialog progressDialog, String name) {
        this.id = id;
        this.changeTheme = changeTheme;
        this.context = context;
        this.progressDialog = progressDialog;
        this.name = name;
    }

    public void onDone() {
        boolean last;
        synchronized (ThemeManager.downloadingIds) {
            ThemeManager.downloadingIds.remove(this.id);
            last = ThemeManager.downloadingIds.isEmpty();
        }
        if (!last) {
            return;
        }
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        if (Boolean.TRUE.equals(this.changeTheme)) {
            ThemeManager.applyTheme(this.context, this.name);
            if (this.context instanceof MainPage) {
                Message msg = new Message();
                msg.what = 3;
                ((MainPage) this.context).uiHandler.sendMessage(msg);
            }
        }
    }
}
