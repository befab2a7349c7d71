/*
 * A lazy mapped view of another sequence. Each call to iterator() starts a new MappingIterator
 * over the source, which applies transformer to each element only when it is pulled.
 */
package unnamed;

import java.util.Iterator;

public final class MappedSequence<T, R> implements Sequence<R> {
    public final Sequence<T> sequence;
    public final DrawableCallback<T, R> transformer;

    public MappedSequence(Sequence<? extends T> sequence, DrawableCallback<? super T, ? extends R> transformer) {
        // These unchecked casts only drop the wildcard bounds. The elements themselves are not
        // converted here.
        this.sequence = (Sequence<T>) sequence;
        this.transformer = (DrawableCallback<T, R>) transformer;
    }

    @Override
    public Iterator<R> iterator() {
        return new MappingIterator(this);
    }
}
