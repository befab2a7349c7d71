/*
 * Writes a Multimap to an object stream as a distinct-key count, then for each key the key, its
 * value count and its values; readMultimap reads that layout back into a given multimap. The
 * leading count is written by writeMultimap but not read by readMultimap, so the caller reads it
 * first and passes it in as distinctKeys.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

public final class MultimapSerializer {

    public static <K, V> void writeMultimap(
            Multimap<K, V> multimap, ObjectOutputStream stream) throws IOException {
        stream.writeInt(multimap.asMap().size());
        for (Map.Entry<K, Collection<V>> entry : multimap.asMap().entrySet()) {
            stream.writeObject(entry.getKey());
            stream.writeInt(entry.getValue().size());
            for (V value : entry.getValue()) {
                stream.writeObject(value);
            }
        }
    }

    public static <K, V> void readMultimap(
            Multimap<K, V> multimap, ObjectInputStream stream, int distinctKeys)
            throws IOException, ClassNotFoundException {
        for (int i = 0; i < distinctKeys; i++) {
            @SuppressWarnings("unchecked") // reading data stored by writeMultimap
                    K key = (K) stream.readObject();
            // Values are added to the collection get returns, so they only land in the multimap if
            // that collection writes through to it.
            Collection<V> values = multimap.get(key);
            int valueCount = stream.readInt();
            for (int j = 0; j < valueCount; j++) {
                @SuppressWarnings("unchecked") // reading data stored by writeMultimap
                        V value = (V) stream.readObject();
                values.add(value);
            }
        }
    }

    public static final class AccessibleField<T> {
        public final Field field;

        public AccessibleField(Field field) {
            this.field = field;
            // setAccessible(true) lets the wrapped field be read or written past Java access
            // checks.
            field.setAccessible(true);
        }

    }
}
