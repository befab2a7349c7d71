/*
 * Self-typed listener registry that also exposes an inbound and an outbound messaging channel.
 */
package unnamed;

public interface Listenable<T extends Listenable<T>> {
    void addListener(T listener);

    Messaging.Channel getInbound();

    Messaging.Channel getOutbound();

    void removeListener(T listener);
}
