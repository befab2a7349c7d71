/*
 * Coroutine scope that just holds the given context and shows it in toString.
 */
package unnamed;

public final class ScopeWrapper implements CoroutineScope {
    public final CoroutineContext coroutineContext;

    public ScopeWrapper(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.coroutineContext + ")";
    }
}
