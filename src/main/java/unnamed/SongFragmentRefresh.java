/*
 * Wraps one SongFragment so that running it calls applyFilterOption on that fragment; it can be
 * posted wherever a Runnable is accepted.
 */
package unnamed;

import lanmevia.mb32.fragments.SongFragment;

public final class SongFragmentRefresh implements Runnable {
    public final SongFragment fragment;

    public SongFragmentRefresh(SongFragment songFragment) {
        this.fragment = songFragment;
    }

    @Override
    public void run() {
        this.fragment.applyFilterOption();
    }
}
