/*
 * Runnable that, when run, hides the current view of the PopInfoView it was built with.
 */
package unnamed;

import lanmevia.mb32.info.PopInfoView;

public final class PopInfoRefresher implements Runnable {

    public final PopInfoView view;

    public PopInfoRefresher(PopInfoView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.hideCurrentView();
    }
}
