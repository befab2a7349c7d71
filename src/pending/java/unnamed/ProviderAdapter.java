/*
 * Adapts an AsyncImageState to FlowProvider: each flowOf call wraps the state's current fetcher in
 * a new StateSourceFlow and returns what collecting it with the continuation returns.
 */
package unnamed;

public final class ProviderAdapter implements FlowProvider {
    public final AsyncImageState source;

    public ProviderAdapter(AsyncImageState asyncImageState) {
        this.source = asyncImageState;
    }

    @Override
    public final Object flowOf(ExecuteMainContinuation continuation) {
        StateSource fetcher = this.source.fetcher;
        StateSourceFlow flow = new StateSourceFlow(fetcher);
        return FlowHelpers.collect(flow, continuation);
    }
}
