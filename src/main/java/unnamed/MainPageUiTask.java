package unnamed;

import lanmevia.mb32.MainPage;

/**
 * A UI-thread task on the main page, by kind. 8: a request of the page was answered with success,
 * so the session is valid again; a later rejected session may prompt the relogin again.
 */
public final class MainPageUiTask implements Runnable {
    public final int kind;
    public final MainPage page;

    public MainPageUiTask(int kind, MainPage page) {
        this.kind = kind;
        this.page = page;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 8:
                this.page.reloginPrompted = false;
                return;
            default:
        }
    }
}
