/*
 * Flow that combines two upstream flows pairwise through a three-argument transform. collect packs
 * both flows, wraps the transform in a ZipCombineLambda and a CombineBody aimed at the collector,
 * then runs it with AppInfo.runCoroutine under a cancellable scope tied to the caller's
 * continuation.
 */
package unnamed;

public final class CombinedFlow implements Flow2 {
    public final Flow2 first;
    public final Flow2 second;
    public final TriFunction2 transform;

    public CombinedFlow(DelegatingChannel firstChannel, DelegatingChannel secondChannel, TriFunction2 function3) {
        this.first = firstChannel;
        this.second = secondChannel;
        this.transform = function3;
    }

    @Override // unnamed.Flow2
    public final Object collect(Collector collector, Continuation2 continuation) {
        Flow2[] flows = {this.first, this.second};
        ZipCombineLambda zipCombineLambda = new ZipCombineLambda(this.transform, null);
        CombineBody combineBody = new CombineBody(null, NullSupplier.instance, zipCombineLambda, collector, flows);
        // The caller's context becomes the scope's context, so cancelling the caller cancels the
        // combining body.
        ChildCancelAwareCancellable atomicCancellable = new ChildCancelAwareCancellable(continuation, continuation.getContext());
        Object outcome = AppInfo.runCoroutine(atomicCancellable, atomicCancellable, combineBody);
        if (outcome != CoroutineSingletons.COROUTINE_SUSPENDED) {
            outcome = UnitResult.INSTANCE;
        }
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : UnitResult.INSTANCE;
    }
}
