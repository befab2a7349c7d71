/*
 * Pairs an event name, which may be null, with a channel that must be non-null.
 */
package unnamed;

public final class ChannelMessage {
   public final String name;
   public final Channel channel;

   public ChannelMessage(String eventName, Channel channel) {
      Intrinsics.checkNotNullParameter(channel, "channel");
      this.name = eventName;
      this.channel = channel;
   }
}
