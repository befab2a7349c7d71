package unnamed;

import lanmevia.mb32.MainPage;

/**
 * A finished action of the main page (the dispatchers' kind 18): its end tells the user "done" and
 * refreshes the page, or "try again later" when it failed. Written for the build from the
 * dispatchers that run it.
 */
public final class MainPageAction3 {
    public final MainPage mainPage;

    public MainPageAction3(MainPage mainPage) {
        this.mainPage = mainPage;
    }
}
