package unnamed;

import lanmevia.mb32.MainPage;

/**
 * Deferred work selected by kind, in two forms of its callers: (kind, first, second), kind 21
 * (MixerBoxUtils.runMainPageUpdate): runs the main page's pending update, as FollowArtistRunnable
 * does before its action; and (index, kind, target), kind 1 (FeedTabFragment's event 31): the
 * feed's pager turns to the page of that index. Written from its callers (the first commit names
 * it but does not hold it).
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int index;

    public IndexedRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.index = 0;
    }

    public IndexedRunnable(int index, int kind, Object target) {
        this.index = index;
        this.kind = kind;
        this.first = target;
        this.second = null;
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
            case 1:
                ((FeedTabFragment) this.first).binding.viewPager.setCurrentItem(this.index);
                return;
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
