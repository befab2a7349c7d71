/*
 * Mutable set view over a BuilderMap's keys: queries and changes go to the shared map, so edits
 * through either side show in both. Mutating operations call the map's checkMutable first, and
 * serialization succeeds only once the map is read-only.
 */
package unnamed;

import java.io.NotSerializableException;
import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class MapKeySet<E> extends BaseMutableSet<E> implements Serializable {

    public final BuilderMap<E, ?> map;

    public MapKeySet(BuilderMap<E, ?> map) {
      this.map = map;
    }

    public MapKeySet() {
        this(new BuilderMap());
    }

    @Override
    public final boolean add(E element) {
      // A non-negative result from addKey counts as added, so a negative one makes add return
      // false.
      return this.map.addKey(element) >= 0;
    }

    @Override
    public final boolean addAll(Collection<? extends E> elements) {
      KotlinIntrinsics.checkNotNullParameter(elements, "elements");
      // checkMutable runs before delegating, so it runs even when elements is empty.
      this.map.checkMutable();
      return super.addAll(elements);
    }

    @Override
    public final void clear() {
      this.map.clear();
    }

    @Override
    public final boolean contains(Object element) {
      return this.map.containsKey(element);
    }

    @Override
    public final boolean isEmpty() {
      return this.map.isEmpty();
    }

    @Override
    public final Iterator<E> iterator() {
      BuilderMap<E, ?> map = this.map;
      map.getClass();
      return (new BuilderMap.KeyIterator<>(map));
    }

    /**
     * Serialization hook: a read-only map is written as a SerializedCollectionProxy; while the map
     * is still being built, NotSerializableException is thrown.
     */
    private final Object writeReplace() throws NotSerializableException {
      if (this.map.readOnly)
        return new SerializedCollectionProxy(1, this);
      throw new NotSerializableException("The set cannot be serialized while it is being built.");
    }

    @Override
    public final boolean remove(Object element) {
      this.map.checkMutable();
      // findKey gives a negative index when the key is absent, which becomes false with nothing
      // removed.
      int index = this.map.findKey((E) element);
      if (index < 0)
        index = -1;
      else
        this.map.removeKeyAt(index);
      return index >= 0;
    }


    @Override
    public final boolean removeAll(Collection<? extends Object> elements) {
      KotlinIntrinsics.checkNotNullParameter(elements, "elements");
      this.map.checkMutable();
      return super.removeAll(elements);
    }

    @Override
    public final boolean retainAll(Collection<? extends Object> elements) {
      KotlinIntrinsics.checkNotNullParameter(elements, "elements");
      this.map.checkMutable();
      return super.retainAll(elements);
    }

    @Override
    public final int getSize() {
      return map.length;
    }
}
