/*
 * Wraps another iterator and converts each element lazily, calling transform only when next() asks
 * for it. hasNext and remove go straight to the wrapped iterator.
 */
package unnamed;

import java.util.Iterator;

public abstract class TransformingIterator<F, T>
        implements Iterator<T> {
    public final Iterator<? extends F> backingIterator;

    public TransformingIterator(final Iterator<? extends F> iterator) {
        // getClass() rejects a null iterator at construction by throwing NullPointerException.
        iterator.getClass();
        this.backingIterator = iterator;
    }

    public abstract T transform(final F p0);

    @Override
    public final boolean hasNext() {
        return this.backingIterator.hasNext();
    }

    @Override
    public final T next() {
        return this.transform(this.backingIterator.next());
    }

    @Override
    public final void remove() {
        this.backingIterator.remove();
    }
}
