package unnamed;

import lanmevia.mb32.MainPage;

/**
 * Background work of the main page, by kind. 0: a theme was applied; its tab icons are read
 * again from the theme's files, then the page shown now is rebuilt on the UI thread.
 */
public final class MainPageBackgroundTask implements Runnable {
    public final int kind;
    public final MainPage mainPage;

    public MainPageBackgroundTask(int kind, MainPage mainPage) {
        this.kind = kind;
        this.mainPage = mainPage;
    }

    @Override
    public void run() {
        if (kind == 0) {
            if (ThemeManager.normalIcons != null) {
                ThemeManager.loadIcons();
            }
            mainPage.runOnUiThread(new MainPageRefreshTask(mainPage));
        }
    }
}
