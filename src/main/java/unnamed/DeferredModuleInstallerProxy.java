package unnamed;

/**
 * Two Deferred listeners in a row, by kind. 7: DeferredProvider's chain of waiting listeners; the
 * earlier ones hear the provider first.
 */
public final class DeferredModuleInstallerProxy implements Deferred.Listener {
    public final int kind;
    public final Deferred.Listener first;
    public final Deferred.Listener second;

    public DeferredModuleInstallerProxy(int kind, Deferred.Listener first, Deferred.Listener second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void handle(ClientHolder provider) {
        this.first.handle(provider);
        this.second.handle(provider);
    }
}
