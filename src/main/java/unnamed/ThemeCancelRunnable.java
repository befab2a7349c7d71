package unnamed;

import android.content.Context;
import android.os.Message;

import lanmevia.mb32.MainPage;

/**
 * The no button of the "download all bought themes" prompt: the default theme is kept and the page
 * redrawn with it (main page message 3).
 */
public final class ThemeCancelRunnable implements Runnable {
    public final Context context;

    public ThemeCancelRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        PreferenceCache.putString(this.context, "apptabtheme", "appThemeDefault");
        if (this.context instanceof MainPage) {
            Message msg = new Message();
            msg.what = 3;
            ((MainPage) this.context).uiHandler.sendMessage(msg);
        }
    }
}
