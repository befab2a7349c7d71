package unnamed;

import lanmevia.mb32.MainPage;

/**
 * Redraws the main page after a theme change, by kind: 0 the tab bar (the selected tab is marked
 * again with the new theme).
 */
public final class ThemeRefreshRunnable implements Runnable {
    public final int kind;
    public final MainPage page;

    public ThemeRefreshRunnable(int kind, MainPage page) {
        this.kind = kind;
        this.page = page;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                if (this.page.tabBar != null) {
                    this.page.selectTab(this.page.currentTabName);
                }
                return;
            default:
        }
    }
}
