/*
 * Holds a client holder and a base URL fixed at construction, a callback holder that starts as
 * null, and one ConfigFactory that all instances share, created when the class initializes.
 */
package unnamed;

public final class TokenStore {
    public final ClientHolder<ClientConfig> client;
    public final String baseUrl;
    public CallbackHolder<ApiResponse> callbackHolder;
    public static final ConfigFactory defaultInstance = ConfigFactory.create();

    public TokenStore(ClientHolder<ClientConfig> client, String baseUrl) {
        this.baseUrl = baseUrl;
        this.client = client;
    }
}
