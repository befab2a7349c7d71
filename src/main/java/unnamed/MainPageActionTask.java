/*
 * Runs one main-page action chosen by the integer code given at construction, so a single Runnable
 * type can be posted for several different page tasks. Codes 0 to 6 are handled explicitly; any
 * other code falls back to refreshing the page.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class MainPageActionTask implements Runnable {
    public final int action;
    public final MainPage mainPage;

    public MainPageActionTask(int action, MainPage mainPage) {
        this.action = action;
        this.mainPage = mainPage;
    }

    @Override
    public final void run() {
        final MainPage mainPage = this.mainPage;
        // Codes 1, 3 and every unlisted code do the same thing: refresh the page.
        switch (action) {
            case 0:
                mainPage.runWhenReady(new PageLoadTask(mainPage));
                return;

            case 1:
                mainPage.refreshPage();
                return;

            case 2:
                // The preference is written as false before the reminder is hidden, so the restore
                // reminder is recorded as dismissed, not just hidden on screen.
                PreferenceCache.putBoolean(mainPage, "shouldremindrestore", false);
                mainPage.setRestoreReminderVisible(false);
                return;

            case 3:
                mainPage.refreshPage();
                return;

            case 4:
                mainPage.overlayView.setVisibility(View.VISIBLE);
                mainPage.setOverlayVisible(true);
                return;

            case 5: // SystemUi code
                // The page's stable system UI flags are read before the window changes below
                final int flags = MainPage.STABLE_FLAGS;

                final Window window = mainPage.getWindow();
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(mainPage.getResources().getColor(R.color.black));

                final View decorView = mainPage.getWindow().getDecorView();
                // The listener is attached before the navigation bar is hidden, so it receives the
                // visibility change caused by the next line.
                decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(decorView));
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                return;

            case 6: // Show toast
                MixerBoxUtils.showToastMessage(mainPage, mainPage.getString(R.string.try_again), 1);
                return;

            default:
                mainPage.refreshPage();
        }
    }
}
