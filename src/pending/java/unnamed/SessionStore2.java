/*
 * Holds a client holder for Analytics2 and a synchronized header map, so single map calls can be
 * made from several threads.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.util.HashMap;
import java.util.Map;

public final class SessionStore2 {
    public final Map<String, String> headers = DesugarCollections.synchronizedMap(new HashMap<>());
    public final ClientHolder<Analytics2> provider;

    public SessionStore2(ClientHolder<Analytics2> provider) {
        this.provider = provider;
    }

}
