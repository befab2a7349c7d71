package unnamed;

import lanmevia.mb32.MainPage;

/**
 * A task's hold on the page whose overlay view (laid over the page while something is picked) it
 * closes when it runs (DispatchRunnable5 3). Written for the build from its caller.
 */
public final class PanelHolder {
    public final MainPage panel;

    public PanelHolder(MainPage panel) {
        this.panel = panel;
    }
}
