/*
 * Iterates a FilteringSequence lazily with one element of lookahead. hasNext and next both trigger
 * computeNext when nothing is buffered. computeNext pulls from source until an element is kept, or
 * marks the end. next hands out the buffered element and resets state, so the following call
 * fetches again.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringSequenceIterator implements Iterator, BaseInterface {
    public final Iterator source;
    // -1: not computed yet, 0: no more elements, 1: nextValue is ready
    public int state;
    public Object nextValue;
    public final FilteringSequence sequence;

    public FilteringSequenceIterator(FilteringSequence sequence) {
        this.sequence=sequence;
        this.source=sequence.source.iterator();
        this.state=-1;
    }

    public final void computeNext() {
        Iterator iterator = this.source;

        while(iterator.hasNext()) {
            Object item = iterator.next();
            FilteringSequence owner = this.sequence;
            // An element is kept when the predicate's result equals inverted. With inverted false,
            // an element for which the predicate returns false is kept; with inverted true, only
            // elements passing the predicate are kept.
            if(((Boolean)owner.predicate.invoke(item)).booleanValue() == owner.inverted) {
                this.nextValue = item;
                this.state = 1;
                return;
            }
        }

        this.state = 0;
    }

    @Override
    public boolean hasNext() {
        if(this.state == -1) {
            this.computeNext();
        }

        // Repeated hasNext calls consume nothing once an element is buffered.
        return this.state == 1;
    }

    @Override
    public Object next() {
        if(this.state == -1) {
            this.computeNext();
        }

        if(this.state == 0) {
            throw new NoSuchElementException();
        } else {
            Object value = this.nextValue;
            // Dropping the reference avoids holding a returned element until the next fetch.
            this.nextValue = null;
            this.state = -1;
            return value;
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
