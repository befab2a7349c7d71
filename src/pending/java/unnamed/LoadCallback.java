/*
 * Callback that receives a request source, a client and an event builder together.
 */
package unnamed;

public interface LoadCallback {
    void onResult(RequestSource source, Client client, EventBuilder eventBuilder);
}
