/*
 * The iterator behind MappedSequence. It takes a new source iterator from the owner's sequence
 * when it is created. next() returns the owner's transformer applied to the next source element,
 * and hasNext() defers to the source. The collection is read-only, so remove always throws.
 */
package unnamed;

import java.util.Iterator;

public final class MappingIterator implements Iterator, BaseInterface {
    public final Iterator iterator;
    public final MappedSequence owner;

    public MappingIterator(MappedSequence mappedSequence) {
        this.owner = mappedSequence;
        this.iterator = mappedSequence.sequence.iterator();
    }

    @Override
    public Object next() {
        return this.owner.transformer.invoke(this.iterator.next());
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
