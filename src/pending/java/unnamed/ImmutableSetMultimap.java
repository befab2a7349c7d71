/*
 * Immutable multimap whose values for each key form an ImmutableSet. Serialization writes the map
 * through MultimapSerializer; readObject reads a key count, then for each key its value count and
 * values, packs key and set pairs into a flat array, builds the table with EmptyValues.fromEntries
 * and stores the table and total value count into MapHolder fields by reflection. Lookups of
 * absent keys give an empty set.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

public class ImmutableSetMultimap<K, V> extends MapHolder<K, V> implements SetMultimap<K, V> {
    private static final long serialVersionUID = 0;

    public static final class Builder<K, V> extends MapHolder.Builder<K, V> {
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        int keyCount = stream.readInt();
        // A negative key count is rejected; zero is accepted and yields an empty table.
        if (keyCount < 0) {
            throw new InvalidObjectException(new StringBuilder(29).append("Invalid key count ").append(keyCount).toString());
        }
        // entries holds pairs flat, key at 2i and its set at 2i+1; it starts with room for four
        // pairs and grows when the next pair would not fit, e.g. the fifth key needs 10 slots.
        Object[] entries = new Object[8];
        int tableSize = 0;
        int size = 0;
        for (int i = 0; i < keyCount; i++) {
            Object key = stream.readObject();
            int valueCount = stream.readInt();
            // Zero or negative value counts are rejected, so every key read has at least one
            // value.
            if (valueCount <= 0) {
                throw new InvalidObjectException(new StringBuilder(31).append("Invalid value count ").append(valueCount).toString());
            }
            ImmutableCollection.DefaultHolder defaults = ImmutableCollection.DEFAULT_BUILDER;
            ImmutableCollection.ArrayBuilder arrayBuilder = new ImmutableCollection.ArrayBuilder<>();
            for (int j = 0; j < valueCount; j++) {
                arrayBuilder.add(stream.readObject());
            }
            ImmutableSet values = arrayBuilder.build();
            int nextEntryIndex = (size + 1) * 2;
            if (nextEntryIndex > entries.length) {
                entries = Arrays.copyOf(entries, ImmutableList.CapacityUtil.newCapacity(entries.length, nextEntryIndex));
            }
            NoopNetworkStatus.validateEntry(key, values);
            int entryIndex = size * 2;
            entries[entryIndex] = key;
            entries[entryIndex + 1] = values;
            size++;
            // tableSize sums the value counts as read from the stream and becomes the stored size.
            tableSize += valueCount;
        }
        EmptyValues fromEntries;
        try {
            // An IllegalArgumentException from building the table is rethrown as an
            // InvalidObjectException with the original as its cause.
            fromEntries = EmptyValues.fromEntries(size, entries);
        } catch (IllegalArgumentException e3) {
            throw ((InvalidObjectException) new InvalidObjectException(e3.getMessage()).initCause(e3));
        }
        // The table and size are written through the reflective handles in MapHolder.FIELDS; an
        // IllegalAccessException becomes an AssertionError.
        MultimapSerializer.AccessibleField accessibleField = MapHolder.FIELDS.table;
        try {
            accessibleField.field.set(this, fromEntries);
        } catch (IllegalAccessException e2) {
            throw new AssertionError(e2);
        }
        MultimapSerializer.AccessibleField accessibleField2 = MapHolder.FIELDS.size;
        try {
            accessibleField2.field.set(this, Integer.valueOf(tableSize));
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        MultimapSerializer.writeMultimap(this, stream);
    }

    public final ImmutableCollection<V> valuesForKey(K key) {
        ImmutableCollection values = this.map.get(key);
        // A key with no entry yields ImmutableSet.EMPTY rather than null.
        if (values == null) {
            ImmutableCollection.DefaultHolder defaults = ImmutableCollection.DEFAULT_BUILDER;
            values = ImmutableSet.EMPTY;
        }
        return values;
    }

    @Override // unnamed.SetMultimap
    public final ImmutableCollection get(Object key) {
        return valuesForKey((K) key);
    }

    public ImmutableSetMultimap(EmptyValues table, int size) {
        super(table, size);
    }
}
