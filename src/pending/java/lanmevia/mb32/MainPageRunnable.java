/*
 * Runs the given MainPage's delayedAction when the runnable executes, reading the field at run
 * time rather than at construction.
 */
package lanmevia.mb32;

public class MainPageRunnable implements Runnable {
    public final MainPage mainPage;

    public MainPageRunnable(MainPage mainPage) {
        this.mainPage = mainPage;
    }

    @Override
    public void run() {
        this.mainPage.delayedAction.execute();
    }
}
