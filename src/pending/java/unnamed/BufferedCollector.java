/*
 * A flow source that passes collection straight to its upstream. When fused with capacity 0 or -3
 * and the SUSPEND strategy, it returns itself; otherwise it wraps itself in a
 * BufferedSourceWrapper with the requested capacity, context and overflow strategy.
 */
package unnamed;

public final class BufferedCollector<T>
        implements TypedSource<T>, FlowSource, TypedFactory<T> {
    public final JobParent parent;
    public final TypedSource<T> upstream;

    public BufferedCollector(final StateSource upstream, final ScopedJob parent) {
        this.parent = parent;
        this.upstream = upstream;
    }

    @Override
    public final FlowSource<T> fuse(final ExecutionContext context, final int capacity, final OverflowStrategy onBufferOverflow) {
        if ((capacity == 0 || capacity == -3) && onBufferOverflow == OverflowStrategy.SUSPEND) { return this; } return new BufferedSourceWrapper<>(capacity, context, onBufferOverflow, this);
    }

    @Override
    public final Object collect(final ValueCollector collector, final ResumeHandle continuation) {
        return this.upstream.collect(collector, continuation);
    }
}
