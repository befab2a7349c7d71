/*
 * Singleton coroutine context element that serves as its own key. Combining, lookup and key
 * removal use the interface defaults. Folding applies the operation once, to the initial value and
 * this element.
 */
package unnamed;

public final class SelfKeyedElement implements CoroutineContext.Element, CoroutineContext.Key<SelfKeyedElement> {
    public static final SelfKeyedElement INSTANCE = new SelfKeyedElement();

    @Override
    public final CoroutineContext plus(CoroutineContext other) {
        KotlinIntrinsics.checkNotNullParameter(other, "context");
        return CoroutineContext.DefaultImpls.plus(this, other);
    }

    @Override
    public final <R> R fold(R initial, TriFunction<? super R, ? super CoroutineContext.Element, ? extends R> transformer) {
        KotlinIntrinsics.checkNotNullParameter(transformer, "operation");
        return transformer.invoke(initial, this);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext.Key<?> getKey() {
        // Because the element is its own key, lookups with INSTANCE as the key find this element.
        return this;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }
}
