package unnamed;

import java.util.Iterator;

/**
 * A lazy sequence that yields only the source elements passing a predicate check. The flag
 * inverted decides which predicate result keeps an element.
 */
public final class FilteringSequence<T> implements Sequence<T> {
    public final Sequence<T> source;
    public final boolean inverted;
    public final Function1<T, Boolean> predicate;

    public FilteringSequence(Sequence<? extends T> source, boolean inverted, Function1<? super T, Boolean> predicate) {
        super();
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        this.source = (Sequence<T>) source;
        this.inverted = inverted;
        this.predicate = (Function1<T, Boolean>) predicate;
    }

    @Override
    public Iterator<T> iterator() {
        // Every call creates a new iterator over source, so the sequence can be walked again if
        // source allows.
        return new FilteringSequenceIterator(this);
    }
}
