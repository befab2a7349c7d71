package unnamed;

/**
 * Kind 0 redraws PageFragment's rows (a continue-listening row changed, event 14); kind 1 shows
 * the pull-to-refresh spinner while the page has no data yet. Written for the build from its
 * caller (ViewUpdateRunnable's kind 1 stops the spinner).
 */
public final class RefreshStateRunnable implements Runnable {
    public final PageFragment owner;
    public final int kind;

    public RefreshStateRunnable(PageFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            owner.refreshAdapter();
        } else if (owner.swipeRefreshLayout != null) {
            owner.swipeRefreshLayout.setRefreshing(true);
        }
    }
}
