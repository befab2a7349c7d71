/*
 * A Runnable that pushes the fragment's current item list into its adapter; both values of kind
 * lead to the same setItems call.
 */
package unnamed;

public final class NotifyTask implements Runnable {
   public final int kind;
   public final PodcastShowFragment owner;

   public NotifyTask(PodcastShowFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void run() {
      PodcastShowFragment owner = this.owner;
      switch(this.kind) {
      case 0: {
         int index = PodcastShowFragment.DEFAULT_INDEX;
         // The adapter receives the items field as it stands when run executes, not as it was when
         // the task was created.
         owner.adapter.setItems(owner.items);
         break;
      }
      default: {
         int index = PodcastShowFragment.DEFAULT_INDEX;
         owner.adapter.setItems(owner.items);
      }
      }

   }
}
