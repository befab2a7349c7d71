/*
 * Orders elements in the reverse of a wrapped ordering by swapping the arguments of each
 * comparison. It is equal to any other reversal of an equal ordering.
 */
package unnamed;

import java.io.Serializable;

public final class ReverseOrdering<T> extends Ordering<T> implements Serializable {
    private static final long serialVersionUID = 0;
    public final Ordering<? super T> ordering;

    public ReverseOrdering(Ordering<? super T> forwardOrder) {
        // getClass() is called only so that a null ordering throws NullPointerException at
        // construction.
        forwardOrder.getClass();
        ordering = forwardOrder;
    }

    @Override
    public final int compare(T a, T b) {
        return ordering.compare(b, a);
    }

    @Override
    public final <S extends T> Ordering<S> reverse2() {
        // reversing a reversed ordering gives back the original one
        return (Ordering) ordering;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ReverseOrdering) {
            ReverseOrdering<?> that = (ReverseOrdering<?>) object;
            return this.ordering.equals(that.ordering);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Negating the hash keeps a reversal from sharing its wrapped ordering's hash, unless that
        // hash is 0.
        return -ordering.hashCode();
    }

    @Override
    public final String toString() {
        return ordering + ".reverse()";
    }
}
