/*
 * Suspension frame for a routine that emits everything from a channel into a flow collector; it
 * keeps the collector, channel, emitting flag and last result while suspended.
 */
package unnamed;

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__ChannelsKt", f = "Channels.kt", l = {51, 62}, m = "emitAllImpl$FlowKt__ChannelsKt")
public final class ChannelEmitContinuation<T> extends InterceptedContinuation {
    public boolean emitting;
    public Object result;
    public int stateBits;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set before this frame is passed back into emitAllImpl.
        this.stateBits |= Integer.MIN_VALUE;
        return AppInfo.emitAllImpl(null, null, false, this);
    }

    public ChannelEmitContinuation(Continuation2<? super ChannelEmitContinuation> continuation2) {
        super(continuation2);
    }

    public FlowCollector flowCollector;
    public Channel channel;
}
