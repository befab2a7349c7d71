package unnamed;

import java.util.ArrayList;

/**
 * Base for flows that carry a context, a buffer capacity and a buffer overflow strategy.
 */
public abstract class ChannelFlow<T> implements TypedFactory<T> {
    public final CoroutineContext context;
    public final int capacity;
    public final BufferOverflow onBufferOverflow;

    public Flow2<T> getChannel() {
        return null;
    }

    public ChannelFlow(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    public abstract Object produceTo(
        ViewModelCallback<? super T> scope,
        Continuation2<? super UnitResult> continuation
    );

    public abstract ChannelFlow<T> withContext(
        CoroutineContext context,
        int capacity,
        BufferOverflow onBufferOverflow
    );

    /**
     * Combines this flow's context, capacity and overflow strategy with the given ones;
     * returns this instance when nothing changes.
     */
    @Override
    public final Flow2<T> create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // note: previous upstream context (specified before) takes precedence
        CoroutineContext newContext = context.plus(this.context);
        int newCapacity;
        BufferOverflow newOverflow;
        if (onBufferOverflow == BufferOverflow.SUSPEND) { // the second op suspends
            // -3 marks an unset capacity, so the other side's value wins. -2 is checked next and
            // likewise yields to a concrete value.
            if (this.capacity == -3) {
                newCapacity = capacity;  // replace by a new one
            } else if (capacity == -3) {
                newCapacity = this.capacity;
            } else if (this.capacity == -2) {
                newCapacity = capacity;
            } else if (capacity == -2) {
                newCapacity = this.capacity;
            } else {
                // combine two buffers using sum, clamped to Integer.MAX_VALUE on overflow
                newCapacity = this.capacity + capacity;
                if (newCapacity < 0) {
                    newCapacity = Integer.MAX_VALUE;
                }
            }
            newOverflow = this.onBufferOverflow;  // preserve previous onBufferOverflow buffer configuration
        } else { // the first op does not suspend
            // A non-suspending strategy replaces both capacity and strategy outright, discarding
            // this flow's buffer settings.
            newCapacity = capacity;
            newOverflow = onBufferOverflow;
        }
        // Returning this when nothing changed avoids creating an identical flow.
        if (EqualityUtils.areEqual(newContext, this.context) && newCapacity == this.capacity && newOverflow == this.onBufferOverflow) {
            return this;
        }

        return withContext(newContext, newCapacity, newOverflow);
    }

    @Override
    public Object collect(Collector<? super T> collector, Continuation2<? super UnitResult> continuation) {
        Object result = SequenceBase.coroutineScope(new ChannelFlowCollectBlock(null, collector, this), continuation);
        // A suspension marker is passed up unchanged. Any other result means collection finished,
        // so Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitResult.INSTANCE;
    }

    // debug toString
    @Override
    public String toString() {
        ArrayList<String> list = new ArrayList<>(4);
        // Default values are omitted, so a flow with all defaults prints as Name[].
        if (this.context != EmptyContext.INSTANCE) {
            list.add("context=" + this.context);
        }
        if (this.capacity != -3) {
            list.add("capacity=" + this.capacity);
        }
        if (this.onBufferOverflow != BufferOverflow.SUSPEND) {
            list.add("onBufferOverflow=" + this.onBufferOverflow);
        }
        return getClass().getSimpleName() + '[' + CollectionUtils.joinToString(list, ", ", null, null, null, 62) + ']';
    }
}
