/*
 * Builds a TransportSender for a named request from an event encoder and a payload encoding.
 */
package unnamed;

public interface RequestFactory {
    TransportSender createRequest(String name, Logger3 eventEncoder, PayloadEncoding encoding);
}
