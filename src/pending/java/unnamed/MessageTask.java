/*
 * A pending task that applies its stored marker to its host, as a start marker when kind is 0 and
 * as an end marker for any other kind.
 */
package unnamed;

public final class MessageTask implements MarkerHost.PendingTask {
   public final int kind;
   public final MarkerHost host;
   public final String marker;

   public MessageTask(MarkerHost host, String marker, int kind) {
      this.kind = kind;
      this.host = host;
      this.marker = marker;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      String marker = this.marker;
      MarkerHost host = this.host;
      switch(kind) {
      case 0:
         host.applyStartMarker(marker);
         break;
      default:
         host.applyEndMarker(marker);
      }

   }
}
