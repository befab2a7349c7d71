/*
 * Channel base whose build always returns CoroutineUtils.NO_OFFER. Subclasses implement dispatch
 * for a closed channel, and createErrorHandler returns null by default.
 */
package unnamed;

public abstract class AbstractChannel<E> extends JobNodeList implements ElementBuilder<E> {
    @Override
    public final Object build() {
        return CoroutineUtils.NO_OFFER;
    }

    public Function1<Throwable, UnitResult> createErrorHandler(E e) {
        return null;
    }

    public abstract void dispatch(ClosedChannel<?> closedChannel);
}
