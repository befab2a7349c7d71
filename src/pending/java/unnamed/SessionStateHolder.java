/*
 * The constructor initializes the config source and builds a DynamicLinksClient from its context
 * without keeping it. It checks the config source for null, stores the token source and calls its
 * get once. Nothing else happens after construction.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class SessionStateHolder extends SessionStateHolderBase {
    public final ClientHolder<Analytics2> tokenSource;

    public SessionStateHolder(ConfigSource configSource, ClientHolder<Analytics2> tokenSource) {
        super();
        configSource.init();
        new DynamicLinksClient(configSource.context);
        Preconditions.checkNotNull(configSource);
        this.tokenSource = tokenSource;
        tokenSource.get();
    }
}
