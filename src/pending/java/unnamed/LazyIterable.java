/*
 * Iterable whose iterator() calls the stored block for a fresh Iterator each time and wraps it in
 * an IteratorWrapper.
 */
package unnamed;

import java.util.Iterator;

public final class LazyIterable<T> implements Iterable<ValueHolder3<? extends T>>, BaseInterface {
    public final Supplier2<Iterator<T>> block;

    public LazyIterable(IteratorFactory block) {
        this.block = (Supplier2<Iterator<T>>) (Supplier2) block;
    }

    @Override
    public final Iterator<ValueHolder3<? extends T>> iterator() {
        return (Iterator) new IteratorWrapper<T>(block.invoke());
    }
}
