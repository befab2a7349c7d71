/*
 * Queue base in which offer always throws UnsupportedOperationException; subclasses supply the
 * remaining queue methods.
 */
package unnamed;

public abstract class NoOfferChannel<T> implements FusionQueue<T> {
    @Override
    public final boolean offer(T element) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
