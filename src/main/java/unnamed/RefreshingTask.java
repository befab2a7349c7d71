package unnamed;

import lanmevia.mb32.fragments.SongFragment;

/**
 * Posted on the song page's pull-to-refresh layout while the playlist is fetched again: shows the
 * refresh spinner. The kind is kept for its caller (SongFragment passes 5). Written for the build
 * from its caller.
 */
public final class RefreshingTask implements Runnable {
    public final SongFragment fragment;
    public final int kind;

    public RefreshingTask(SongFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (fragment.swipeRefreshLayout != null) {
            fragment.swipeRefreshLayout.setRefreshing(true);
        }
    }
}
