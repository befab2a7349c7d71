package unnamed;

import lanmevia.mb32.MainPage;

/** The "get more coins" button of a theme the user cannot afford yet: opens the coin page. */
public final class GetMoreCoinsRunnable implements Runnable {
    public final ThemeListItem item;

    public GetMoreCoinsRunnable(ThemeListItem item) {
        this.item = item;
    }

    @Override
    public void run() {
        if (item.context instanceof MainPage) {
            NetworkUtils.openCoinPage((MainPage) item.context);
        }
    }
}
