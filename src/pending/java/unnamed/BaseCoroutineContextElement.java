/*
 * Base for a coroutine context that is a single element under a fixed key. plus, get and minusKey
 * delegate to the shared default logic, and fold visits only this element.
 */
package unnamed;

public abstract class BaseCoroutineContextElement implements CoroutineContext.Element2 {
    public final CoroutineContext.Key2<?> key;

    public BaseCoroutineContextElement(CoroutineContext.Key2<?> key) {
        this.key = key;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        return CoroutineContext.Companion.plus(this, context);
    }

    @Override
    public final <R> R fold(R r, TriFunction<? super R, ? super CoroutineContext.Element2, ? extends R> operation) {
        KotlinIntrinsics.checkNotNullParameter(operation, "operation");
        // Calls the operation once, with the initial value and this element, and returns whatever
        // it gives back.
        return operation.invoke(r, this);
    }

    @Override
    public <E extends CoroutineContext.Element2> E get(CoroutineContext.Key2<E> key) {
        // Not final, so subclasses can change lookup and removal, while the key and folding stay
        // fixed.
        return CoroutineContext.Element2.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext.Key2<?> getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key2<?> key) {
        return CoroutineContext.Element2.DefaultImpls.minusKey(this, key);
    }
}
