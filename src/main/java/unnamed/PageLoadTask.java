package unnamed;

import lanmevia.mb32.MainPage;

/**
 * Posted when the local player is opened or closed over the main page: the page of the current
 * tab is built again.
 */
public final class PageLoadTask implements Runnable {
    public final MainPage mainPage;

    public PageLoadTask(MainPage mainPage) {
        this.mainPage = mainPage;
    }

    @Override
    public final void run() {
        // The activity may be gone by the time the post runs.
        if (mainPage.isFinishing()) {
            return;
        }
        mainPage.refreshPage();
    }
}
