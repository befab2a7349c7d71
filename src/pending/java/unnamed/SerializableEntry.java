/*
 * Immutable key-value entry that can be serialized; writing it succeeds only when key and value
 * are serializable too.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableEntry<K, V> extends BaseMapEntry<K, V> implements Serializable {
    private static final long serialVersionUID = 0;
    public final K key;
    public final V value;

    public SerializableEntry(K key, V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final K getKey() {
        return this.key;
    }

    @Override
    public final V getValue() {
        return this.value;
    }

    @Override
    public final V setValue(V v) {
        throw new UnsupportedOperationException();
    }
}
