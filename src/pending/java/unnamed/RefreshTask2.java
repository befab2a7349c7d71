/*
 * Runnable with two actions on a PageFragment. Kind 0 shows the swipe-refresh spinner; any other
 * kind loads the page with the fragment's current loadParams.
 */
package unnamed;

public final class RefreshTask2 implements Runnable {
    public final int kind;
    public final PageFragment owner;

    public RefreshTask2(PageFragment pageFragment, int i) {
        this.kind = i;
        this.owner = pageFragment;
    }

    @Override
    public void run() {
        PageFragment pageFragment = this.owner;
        switch (this.kind) {
            case 0:
                pageFragment.swipeRefreshLayout.setRefreshing(true);
                return;
            default:
                // The load parameters are read when the task runs, not when it is created.
                pageFragment.loader.load(pageFragment.loadParams);
                return;
        }
    }
}
