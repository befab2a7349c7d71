/*
 * Continuation for a suspended intercept call on Interceptor2, holding the value it resumes with
 * and its state label.
 */
package unnamed;

@ContinuationMetadata(c = "coil.intercept.EngineInterceptor", f = "EngineInterceptor.kt", l = 73, m = "intercept")
public final class EngineInterceptorContinuation extends InterceptedContinuation {
    public Interceptor2 L$0;
    public RequestInterceptor.RequestChain L$1;
    public int label;
    public Object result;
    public final Interceptor2 this$0;

    public EngineInterceptorContinuation(Interceptor2 interceptor2, Continuation<? super EngineInterceptorContinuation> continuation) {
        super(continuation);
        this.this$0 = interceptor2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label follows the Kotlin coroutine convention for marking a
        // resumed call before intercept is re-entered with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.intercept(null, this);
    }
}
