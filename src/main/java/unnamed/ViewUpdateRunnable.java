/*
 * A Runnable that updates a PageFragment by type: 0 tells the adapter its data changed, and any
 * other value stops the swipe-refresh indicator.
 */
package unnamed;

public final class ViewUpdateRunnable implements Runnable {
    public final int type;
    public final PageFragment owner;

    public ViewUpdateRunnable(PageFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int type = this.type;
        PageFragment owner = this.owner;
        switch (type) {
            case 0:
                owner.adapter.notifyDataSetChanged();
                return;
            default:
                owner.swipeRefreshLayout.setRefreshing(false);
                return;
        }
    }
}
