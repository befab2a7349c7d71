/*
 * Flattens the map's values: walks each ImmutableList value in turn and yields its elements,
 * moving to the next list when the current one is exhausted.
 */
package unnamed;

public final class NestedIterator extends ReadOnlyIterator<Object> {
  public final ReadOnlyIterator outerIterator;
  public ReadOnlyIterator currentIterator;

  public NestedIterator(MapHolder mapHolder) {
    this.outerIterator = mapHolder.map.values().createIterator();
    // Starting empty makes the first next() fetch the first list.
    this.currentIterator = EmptyIterators.INSTANCE.iterator;
  }

  @Override
  public final Object next() {
    if(!currentIterator.hasNext()) {
      currentIterator = ((ImmutableList) outerIterator.next()).createIterator();
    }
    return currentIterator.next();
  }

  @Override
  public final boolean hasNext() {
    return currentIterator.hasNext() || outerIterator.hasNext();
  }
}
