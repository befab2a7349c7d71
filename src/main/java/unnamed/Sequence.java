package unnamed;

import java.util.Iterator;

/**
 * A sequence of elements that can be iterated over.
 */
public interface Sequence<T> {
    /**
     * Returns an [Iterator] that returns the elements of this sequence.
     */
    public Iterator<T> iterator();
}
