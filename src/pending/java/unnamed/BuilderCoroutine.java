/*
 * Coroutine that wraps the given block as an unintercepted continuation, using itself as both
 * receiver and completion, and starts that block from onStart.
 */
package unnamed;

public final class BuilderCoroutine<T> extends AbstractCoroutine<T> {

    public final Continuation2<Unit> function;

    public BuilderCoroutine(CoroutineContext coroutineContext, Function2<? super CoroutineScope, ? super Continuation2<? super T>, ? extends Object> function2) {
        super(coroutineContext, false);
        this.function = CoroutineUtils.createCoroutineUnintercepted(function2, this, this);
    }

    @Override
    public final void onStart() {
        Continuation2<Unit> coroutine = this.function;
        try {
            // The continuation is intercepted first, so resuming it with Unit runs the block
            // through the context's dispatcher.
            CoroutineDispatch.resumeCancellableWith(CoroutineUtils.intercepted(coroutine), Unit.INSTANCE, null);
        } catch (Throwable th) {
            resumeWith(KotlinSupport.createFailure(th));
            throw th;
        }
    }

}
