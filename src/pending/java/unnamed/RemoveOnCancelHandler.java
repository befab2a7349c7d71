/*
 * Cancellation callback that removes its node when cancelled and ignores the cause. invoke adapts
 * the generic one-argument call to onCancel and returns UnitResult.INSTANCE.
 */
package unnamed;

public final class RemoveOnCancelHandler extends CancelHandler {
   public final BaseHeadItem node;

   public RemoveOnCancelHandler(BaseHeadItem node) {
      this.node = node;
   }

   @Override
   public final void onCancel(Throwable cause) {
      this.node.remove();
   }

   @Override
   public final Object invoke(Object cause) {
      // A non-Throwable argument fails this cast with ClassCastException before the node is
      // removed.
      this.onCancel((Throwable)cause);
      return UnitResult.INSTANCE;
   }

   @Override
   public final String toString() {
      return "RemoveOnCancel[" + this.node + ']';
   }
}
