package unnamed;

import android.content.Context;
import android.os.Message;

import lanmevia.mb32.MainPage;

/**
 * The "use default theme" button of the theme recovery prompt (kind 1): the default theme is
 * applied and the page redrawn with it (main page message 3).
 */
public final class ThemeUseDefaultRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public ThemeUseDefaultRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        ThemeManager.applyTheme(this.context, "appThemeDefault");
        if (this.context instanceof MainPage) {
            Message msg = new Message();
            msg.what = 3;
            ((MainPage) this.context).uiHandler.sendMessage(msg);
        }
    }
}
