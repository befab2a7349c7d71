/*
 * Runs one of three actions on its owning PageFragment, chosen by code: 0 hands the owner's items
 * to its adapter, 1 turns the swipe refresh spinner on, and any other value calls refreshAdapter.
 */
package unnamed;

public final class DispatchRunnable6 implements Runnable
{
    public final int code;
    public final PageFragment owner;

    public DispatchRunnable6(PageFragment owner, int code)
    {
        this.code = code;
        this.owner = owner;
    }

    @Override
    public void run()
    {
        switch (this.code)
        {
            case 0:
                this.owner.adapter.setItems(this.owner.items);
                break;
            case 1:
                this.owner.swipeRefreshLayout.setRefreshing(true);
                break;
            default:
                this.owner.refreshAdapter();
        }
    }
}
