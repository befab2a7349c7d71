package unnamed;

/**
 * Kind 1: the rows of PageFragment were replaced (a page was loaded): the adapter gets them and
 * the empty state follows. Written for the build from its caller, PageFragment.
 */
public final class ListUpdateRunnable implements Runnable {
    public final PageFragment owner;
    public final int kind;

    public ListUpdateRunnable(PageFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (owner.getActivity() == null) {
            return;
        }
        owner.refreshAdapter();
        owner.updateEmptyState();
    }
}
