/*
 * Continuation that reports a fixed coroutine context. When resumed, it dispatches a new
 * ResumeTask for the wrapped continuation through CoroutineUtils.dispatch; the result value passed
 * to resumeWith is not forwarded.
 */
package unnamed;

/* Объект продолжения */
public final class ContinuationWrapper implements Continuation2<UnitResult> {
    public final CoroutineContext context;
    public final ContinuationImpl continuation;

    public ContinuationWrapper(CoroutineContext context, ContinuationImpl continuation) {
        this.context = context;
        this.continuation = continuation;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object result) {
        ContinuationImpl continuation = this.continuation;
        CoroutineUtils.dispatch(new ResumeTask(continuation), continuation);
    }
}
