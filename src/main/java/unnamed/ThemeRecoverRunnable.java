package unnamed;

import android.content.Intent;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.utils.AppUtils;

/**
 * The "go to page" button of the theme recovery prompt (kind 1): opens the main page on its
 * settings (more) tab, where the themes are chosen and downloaded again.
 */
public final class ThemeRecoverRunnable implements Runnable {
    public final int kind;

    public ThemeRecoverRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        MyApplication app = MyApplication.instance;
        if (app == null) {
            return;
        }
        Intent intent = new Intent(app, MainPage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("tab", AppUtils.TabType.TAB_MORE.ordinal());
        app.startActivity(intent);
    }
}
