/*
 * Adapts a FlowChannel to FlowSource. collect runs a ChannelFlowCollectBlock inside a new
 * FlowCoroutine through startUndispatched.
 */
package unnamed;

public final class FlowCollectorWrapper implements FlowSource {
    public final FlowChannel flow;

    public FlowCollectorWrapper(FlowChannel flow) {
        this.flow = flow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation2 c) {
        Object result;
        ChannelFlowCollectBlock block = new ChannelFlowCollectBlock(this.flow, collector, (Continuation2) null);
        FlowCoroutine coroutine = new FlowCoroutine<>(c, c.getContext());
        result = NativeAdLoader.startUndispatched(coroutine, coroutine, block);
        // The suspension marker is passed back to the caller; any finished result is replaced by
        // UnitResult.INSTANCE.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitResult.INSTANCE;
    }
}
