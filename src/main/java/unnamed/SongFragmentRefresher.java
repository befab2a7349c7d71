/*
 * When run, tells the fragment's adapter that all data changed, then refreshes its sticky ad, in
 * that order.
 */
package unnamed;

import lanmevia.mb32.fragments.SongFragment;

public final class SongFragmentRefresher implements Runnable {
    public final SongFragment fragment;

    public SongFragmentRefresher(SongFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.adapter.notifyDataSetChanged();
        fragment.refreshStickyAd();
    }
}
