package unnamed;

import lanmevia.mb32.MainPage;

/**
 * Wraps MainPage.refresh as a Runnable. It runs on whichever thread executes it.
 */
public final class MainPageRefreshTask implements Runnable {
    public final MainPage mainPage;

    public MainPageRefreshTask(MainPage mainPage) {
        this.mainPage = mainPage;
    }

    /** As posted after a theme change (kind 0: rebuild the page shown now). */
    public MainPageRefreshTask(int kind, MainPage mainPage) {
        this(mainPage);
    }

    @Override
    public final void run() {
        this.mainPage.refreshPage();
    }
}
