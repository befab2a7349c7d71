/*
 * Holds the saved state of a suspended first call on a flow: the collector, the flow, the last
 * result and a label.
 */
package unnamed;

@rf0(c = "kotlinx.coroutines.flow.FlowKt__ReduceKt", f = "Reduce.kt", l = {183}, m = "first")
public final class FirstContinuation<T> extends InterceptedContinuation {
    public ValueHolder4 collector;
    public FlowHandle flow;
    public Object result;
    public int label;

    public FirstContinuation(Continuation2<? super FirstContinuation> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and then calls CharClassifier.first with null and this
        // object.
        this.label |= Integer.MIN_VALUE;
        return CharClassifier.first(null, this);
    }
}
