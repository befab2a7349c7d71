package unnamed;

/** The stateless Deferred listeners, by kind. 22: does nothing (DeferredProvider's default). */
public final class ListenerLambdas implements Deferred.Listener {
    public final int kind;

    public ListenerLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public void handle(ClientHolder provider) {
    }
}
