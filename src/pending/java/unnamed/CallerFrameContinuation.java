/*
 * Wraps a continuation with a fixed context: resumeWith forwards the result to the delegate
 * unchanged, getContext returns the stored context, and getCallerFrame exposes the delegate when
 * it is itself a stack frame, otherwise null.
 */
package unnamed;

public final class CallerFrameContinuation<T> implements Continuation<T>, CoroutineStackFrame {
    public final Continuation<T> delegate;
    public final CoroutineContext context;

    public CallerFrameContinuation(Continuation<? super T> delegate, CoroutineContext context) {
        this.delegate = (Continuation<T>) delegate;
        this.context = context;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation<T> delegate = this.delegate;
        return delegate instanceof CoroutineStackFrame
            ? (CoroutineStackFrame) delegate
            : null;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }
}
