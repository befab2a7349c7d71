package unnamed;

/**
 * Refresh steps of the discover page (DiscoverFragment), by kind. 0: once the pull-to-refresh
 * layout is laid out it shows the spinner and the recommended artists are asked for (the saved
 * ones show meanwhile); 1: the artists came back, so the list shows them and the spinner stops.
 */
public final class RefreshRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public RefreshRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        DiscoverFragment fragment = (DiscoverFragment) target;
        if (!fragment.isAdded() || fragment.adapter == null) {
            return;
        }
        switch (kind) {
            case 0:
                fragment.adapter.setItems(fragment.artistsViewModel.getItems());
                fragment.refreshLayout.setRefreshing(true);
                fragment.loadRecommendedArtists();
                return;
            default:
                fragment.adapter.setItems(fragment.artistsViewModel.getItems());
                fragment.refreshLayout.setRefreshing(false);
                fragment.isLoading = false;
        }
    }
}
