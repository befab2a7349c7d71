/*
 * Flattens a map from keys to value collections into one sequence of key-value entries; for
 * example, {a=[1,2], b=[3]} yields (a,1), (a,2), (b,3).
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class NestedEntryIterator extends ReadOnlyIterator {
    public final ReadOnlyIterator outerIterator;
    public Object currentKey;
    public ReadOnlyIterator innerIterator;

    public NestedEntryIterator(final MapHolder mapHolder) {
        this.outerIterator = mapHolder.map.entrySet().createIterator();
        this.currentKey = null;
        // Starting with an empty inner iterator makes the first call to next pull the first map
        // entry.
        this.innerIterator = EmptyIterators.INSTANCE.iterator;
    }

    @Override
    public final Object next() {
        if (!this.innerIterator.hasNext()) {
            final Map.Entry entry = (Map.Entry)this.outerIterator.next();
            this.currentKey = entry.getKey();
            this.innerIterator = ((ValueCollection)entry.getValue()).createIterator();
        }
        final Object currentKey = this.currentKey;
        // A null map key fails here with a NullPointerException.
        Objects.requireNonNull(currentKey);
        return new SerializableEntry<>(currentKey, this.innerIterator.next());
    }

    @Override
    public final boolean hasNext() {
        return this.innerIterator.hasNext() || this.outerIterator.hasNext();
    }
}
