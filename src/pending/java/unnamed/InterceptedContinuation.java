/*
 * A continuation that caches the interceptor-wrapped version of itself from its coroutine context.
 * intercepted() asks the context's ContinuationInterceptor once and keeps the result; it keeps
 * itself when there is no interceptor or the interceptor returns null. releaseIntercepted hands
 * the cached wrapper back to the interceptor and then stores CompletedContinuation, so a second
 * release finds no wrapper to return.
 */
package unnamed;

public abstract class InterceptedContinuation extends BaseContinuation {
    private final CoroutineContext _context;
    /**
     * Null until intercepted() is first called; transient, so it is never serialized.
     */
    private transient Continuation2<Object> intercepted;

    @Override
    public void releaseIntercepted() {
        Continuation2<Object> continuation2 = this.intercepted;
        // The release is skipped when intercepted() was never called or produced no wrapper and
        // returned this.
        if (!(continuation2 == null || continuation2 == this)) {
            CoroutineContext context = getContext();
            int id = ContinuationInterceptor.ID;
            CoroutineContext.Element2 element = context.get(ContinuationInterceptor.Key.INSTANCE);
            // A wrapper exists only if an interceptor made it, so the interceptor must still be in
            // the context.
            Intrinsics.checkNotNull(element);
            ((ContinuationInterceptor) element).releaseInterceptedContinuation(continuation2);
        }
        this.intercepted = CompletedContinuation.INSTANCE;
    }

    public InterceptedContinuation(Continuation2<Object> continuation2, CoroutineContext coroutineContext) {
        super(continuation2);
        this._context = coroutineContext;
    }

    public InterceptedContinuation(Continuation2<Object> continuation2) {
        // The context is copied from the completion. A null completion leaves it null, and
        // getContext then throws.
        this(continuation2, continuation2 != null ? continuation2.getContext() : null);
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this._context;
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    public final Continuation2<Object> intercepted() {
        Continuation2<Object> continuation2;
        Continuation2<Object> continuation22 = this.intercepted;
        if (continuation22 == null) {
            ContinuationInterceptor continuationInterceptor = getContext().get(ContinuationInterceptor.Key.INSTANCE);
            if (continuationInterceptor == null || (continuation2 = continuationInterceptor.interceptContinuation(this)) == null) {
                continuation2 = this;
            }
            this.intercepted = continuation2;
            return continuation2;
        }
        return continuation22;
    }
}
