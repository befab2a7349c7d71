/*
 * Continuation that holds a builder block together with its receiver and result, and serves as its
 * own continuation until it is suspended. suspendWith records the caller's continuation and value
 * and returns the suspended marker. resumeWith clears the continuation and stores the outcome.
 */
package unnamed;

public final class BuilderContinuation<T, R> extends BuilderScope<T, R> implements Continuation2<R> {
    public final TriFunction2<? super BuilderScope<?, ?>, Object, ? super Continuation2<Object>, ? extends Object> block;
    public Continuation2<Object> continuation;
    public Object receiver;
    public Object result;

    public BuilderContinuation(UnitResult receiver, TriFunction2<? super BuilderScope<?, ?>, Object, ? super Continuation2<Object>, ? extends Object> triFunction2) {
        KotlinIntrinsics.checkNotNullParameter(triFunction2, "block");
        this.block = triFunction2;
        this.receiver = receiver;
        this.continuation = (Continuation2<Object>) this;
        // UNDEFINED marks that no result has arrived yet; resumeWith replaces it.
        this.result = ResultMarker.UNDEFINED;
    }

    @Override
    public final CoroutineSingletons suspendWith(UnitResult value, SuspendContinuation continuation) {
        this.continuation = continuation;
        this.receiver = value;
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.continuation = null;
        this.result = obj;
    }

    @Override
    public final CoroutineContext getContext() {
        // Runs with the empty coroutine context, so no dispatcher or other context elements reach
        // the block.
        return EmptyContext.INSTANCE;
    }
}
