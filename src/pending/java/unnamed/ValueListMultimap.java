/*
 * Multimap that keeps each key's values in an ArrayList sized for 3, over a CompactMap created
 * with 12.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;

public final class ValueListMultimap<K, V> extends MapBasedMultimap<Object, Object> {
    private static final long serialVersionUID = 0;
    public transient int valuesPerKey;

    public ValueListMultimap() {
        super(new CompactMap(12));
        NoopNetworkStatus.checkNonnegative(3, "expectedValuesPerKey");
        this.valuesPerKey = 3;
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        // valuesPerKey is transient, so it is set back to 3 before the map is rebuilt. The int
        // read next is the count passed to readMultimap, so writeMultimap's output must start with
        // it, right after the default fields.
        this.valuesPerKey = 3;
        int readInt = stream.readInt();
        setMap(new CompactMap());
        MultimapSerializer.readMultimap(this, stream, readInt);
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        MultimapSerializer.writeMultimap(this, stream);
    }

    @Override
    public final Collection createCollection() {
        return new ArrayList(this.valuesPerKey);
    }
}
