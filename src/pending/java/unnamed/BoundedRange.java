/*
 * Stores a size limit and a time limit, checking both by building a BoundedHashMap with
 * concurrency level 4. Only the two ints are kept.
 */
package unnamed;

import java.io.Serializable;

public final class BoundedRange<K, V> implements Serializable {
    private static final long serialVersionUID = 2L;
    public final int maxSize;
    public final int ttlMillis;

    public BoundedRange(int i, int i2) {
        this.maxSize = i;
        this.ttlMillis = i2;
        BoundedHashMap.Builder builder = new BoundedHashMap.Builder<>();
        // A negative size or time limit throws IllegalArgumentException.
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        builder.initialCapacity = i;
        long capacity = i2;
        if (capacity < 0L) {
            throw new IllegalArgumentException();
        }
        builder.capacity = capacity;
        builder.concurrencyLevel = 4;
        if (capacity < 0L) {
            throw new IllegalStateException();
        }
        new BoundedHashMap<>(builder);
    }

    /**
     * Rebuilds the object through the constructor, so deserialized values are checked again.
     */
    public Object readResolve() {
        return new BoundedRange<>(this.maxSize, this.ttlMillis);
    }
}
