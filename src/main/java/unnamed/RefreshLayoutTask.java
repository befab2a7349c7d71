package unnamed;

/**
 * Ends the library list's refresh once its rows were rebuilt. Written for the build from its
 * caller, PlaylistFragment.refreshAdapterItems (the first commit names it but does not hold it).
 */
public final class RefreshLayoutTask implements Runnable {
    public final PlaylistFragment fragment;

    public RefreshLayoutTask(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.setRefreshing(false);
        }
    }
}
