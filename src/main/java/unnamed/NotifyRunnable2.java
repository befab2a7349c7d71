/*
 * Pushes the owning feed fragment's current listItems into its adapter each time this runnable
 * runs.
 */
package unnamed;

public final class NotifyRunnable2 implements Runnable
{
    public final BaseFeedFragment owner;

    public NotifyRunnable2(BaseFeedFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        this.owner.adapter.setItems(this.owner.listItems);
    }
}
