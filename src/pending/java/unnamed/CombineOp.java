/*
 * Fold step used by CoroutineContext plus. It adds one element to an accumulated context and
 * replaces any existing element with the same key.
 */
package unnamed;

public final class CombineOp extends Lambda implements TriFunction<CoroutineContext, CoroutineContext.Element2, CoroutineContext> {
    public static final CombineOp INSTANCE = new CombineOp();

    public CombineOp() {
        super(2);
    }

    public final CoroutineContext invoke(CoroutineContext acc, CoroutineContext.Element2 element) {
        KotlinIntrinsics.f(acc, "");
        KotlinIntrinsics.f(element, "element");
        // Removing the element's key first means a newer element replaces an older one instead of
        // sitting beside it.
        CoroutineContext minusKey = acc.minusKey(element.getKey());
        EmptyContext empty = EmptyContext.c;
        // If nothing else remains, the element alone is the result.
        if (minusKey == empty) {
            return element;
        } else {
            // Keep the continuation interceptor outermost so it is found quickly.
            ContinuationInterceptor.ElementKey elementKey = ContinuationInterceptor.ElementKey.c;
            ContinuationInterceptor interceptor = minusKey.get(elementKey);
            if(interceptor == null) {
                return new CombinedContext(element, minusKey);
            } else {
                minusKey = minusKey.minusKey(elementKey);
                return minusKey == empty
                        ? new CombinedContext(interceptor, element)
                        : new CombinedContext(interceptor, new CombinedContext(element, minusKey));
            }
        }
    }
}
