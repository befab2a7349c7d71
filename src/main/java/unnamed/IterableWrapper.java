/*
 * Adapts any raw Iterable to Sequence by returning the wrapped iterable's own iterator on every
 * call.
 */
package unnamed;

import java.util.Iterator;

public final class IterableWrapper implements Sequence<Object> {
    public final Iterable source;

    public IterableWrapper(Iterable iterable) {
        this.source = iterable;
    }

    @Override // unnamed.Sequence
    public final Iterator<Object> iterator() {
        return source.iterator();
    }
}
