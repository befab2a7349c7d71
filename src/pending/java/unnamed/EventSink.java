/*
 * Receives timestamped messages tagged with a kind, supports resetting, and exposes its handler.
 */
package unnamed;

public interface EventSink {
    void onEvent(long timestamp, MessageType.Kind kind, String message);

    void reset();

    EventHandler getHandler();

}
