package unnamed;

/** A post that needs an audience but has none chosen is not sent: the progress bar goes away. */
public final class AbortPostRunnable implements Runnable {
    public final WidgetUpdater fragment;

    public AbortPostRunnable(WidgetUpdater fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        WidgetUpdater.hideProgress(this.fragment);
    }
}
