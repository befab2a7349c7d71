/*
 * Runnable that asks the stored PopInfoView to hide its current view, then sets that view's
 * currentView field to null.
 */
package unnamed;

import lanmevia.mb32.info.PopInfoView;

public final class ClearPopInfoTask implements Runnable {
    public final PopInfoView view;

    public ClearPopInfoTask(PopInfoView popInfoView) {
        this.view = popInfoView;
    }

    @Override
    public final void run() {
        PopInfoView popInfoView = this.view;
        popInfoView.hideCurrentView();
        popInfoView.currentView = null;
    }
}
