/*
 * Represents a closed channel as a node that answers every send, receive and poll with itself or
 * the resume token, keeping an optional close cause. Callers detect closure by getting this object
 * back from pollResult or getOfferResult, then take the exception to throw from
 * getReceiveException.
 */
package unnamed;

import kotlinx.coroutines.channels.ClosedReceiveChannelException;

public final class ClosedChannel<E> extends ChannelNode implements ElementBuilder<E> {
   public final Throwable cause;

   public ClosedChannel(Throwable cause) {
      this.cause = cause;
   }

   @Override
   public final void completeSend() {
   }

   @Override
   public final Object pollResult() {
      return this;
   }

   @Override
   public final void onSendClosed(ClosedChannel<?> closed) {
   }

   @Override
   public final Symbol prepareSend(LinkedListNode.Node node) {
      // Finishes the given node when there is one and returns the resume token either way.
      Symbol token = NoopNetworkStatus.RESUME_TOKEN;
      if (node != null) {
         node.finish();
      }

      return token;
   }

   public final Throwable getReceiveException() {
      Throwable cause = this.cause;
      Throwable exception;
      // Without a cause, a new ClosedReceiveChannelException is built on each call; otherwise the
      // stored cause is returned.
      if (cause == null) {
         exception = new ClosedReceiveChannelException();
      } else {
         exception = cause;
      }

      return exception;
   }

   @Override
   public final Symbol prepareReceive(Object element) {
      return NoopNetworkStatus.RESUME_TOKEN;
   }

   @Override
   public final Object getOfferResult() {
      return this;
   }

   @Override
   public final void completeReceive(E element) {
   }

   @Override
   public final String toString() {
      // Gives Closed@, the getHexAddress result and the cause in brackets, which shows as [null]
      // when there is no cause.
      StringBuilder builder = new StringBuilder("Closed@");
      builder.append(DebugStrings.getHexAddress(this));
      builder.append("[");
      builder.append(this.cause);
      builder.append(']');
      return builder.toString();
   }
}
