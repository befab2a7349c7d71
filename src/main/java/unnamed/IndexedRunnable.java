package unnamed;

import lanmevia.mb32.MainPage;

/**
 * Deferred main page work posted by MixerBoxUtils, selected by kind. Kind 21 (runMainPageUpdate):
 * runs the main page's pending update, as FollowArtistRunnable does before its action. Written
 * from its callers (the first commit names it but does not hold it).
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 21: {
                MainPage page = (MainPage) this.second;
                if (page.needsUpdate()) {
                    page.update();
                }
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
