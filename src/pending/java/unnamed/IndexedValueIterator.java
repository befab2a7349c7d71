/*
 * Iterator over an IndexedMap's values: its getValue hook returns outer.valueAt(index) for each
 * position the inherited iterator asks for.
 */
package unnamed;

public final class IndexedValueIterator extends IndexedMap<Object, Object>.ArrayIterator<Object> {
    public final IndexedMap outer;

    public IndexedValueIterator(IndexedMap outer) {
        // Qualified superclass constructor call: the inherited inner iterator is bound to this
        // same map.
        outer.super();
        this.outer = outer;
    }

    @Override
    public final Object getValue(int index) {
        return outer.valueAt(index);
    }
}
