/*
 * Set view over the keys of a MutableMap2. Reads and removals go straight to the map, so a change
 * made through either one shows in both. Adding is refused because a key cannot be added without a
 * value.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class MapKeySetView<E> extends AbstractSetBase<E> {
    public final MutableMap2<E, ?> map;

    public MapKeySetView(MutableMap2<E, ?> backing) {
        super();
        KotlinIntrinsics.checkNotNullParameter(backing, "backing");
        map = backing;
    }

    @Override
    public boolean add(E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection<? extends E> elements) {
        KotlinIntrinsics.checkNotNullParameter(elements, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public boolean contains(Object element) {
        return map.containsKey(element);
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public Iterator<E> iterator() {
        return new MutableMap2.KeyIterator<>(map);
    }

    @Override
    public boolean remove(Object element) {
        // Mutability is checked before the lookup. A missing key gives a negative index and false;
        // otherwise the key's entry is removed and true is returned.
        map.checkIsMutable();
        final MutableMap2<E, ?> map2 = map;
        int index = map2.findKey((E) element);
        if (index < 0) {
            index = -1;
        } else {
            map2.removeKeyAt(index);
        }
        return index >= 0;
    }

    @Override
    public boolean removeAll(Collection<? extends Object> elements) {
        KotlinIntrinsics.checkNotNullParameter(elements, "elements");
        // The check comes first, so an immutable map fails even when no element would be removed.
        map.checkIsMutable();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection<? extends Object> elements) {
        KotlinIntrinsics.checkNotNullParameter(elements, "elements");
        map.checkIsMutable();
        return super.retainAll(elements);
    }

    @Override
    public int getSize() {
        return map.keyCount;
    }
}
