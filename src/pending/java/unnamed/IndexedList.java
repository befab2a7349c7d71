/*
 * Adapts a list whose subclasses supply removeAt and count, routing AbstractList's remove(int) and
 * size() to those two methods.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class IndexedList<E> extends AbstractList<E> implements List<E>, KotlinMappedMarker {
    public abstract E removeAt(int index);

    public abstract int count();

    @Override
    public final E remove(int index) {
        return removeAt(index);
    }

    @Override
    public final int size() {
        return count();
    }
}
