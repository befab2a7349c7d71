/*
 * Growable long buffer: size counts used entries and starts at the full length of the array passed
 * in, which is used directly until growth replaces it; snapshot copies the first size values into
 * an ImmutableLongArray.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayList extends ArrayBuffer {

    public long[] values;
    public int size;

    public LongArrayList(long[] backing) {
        this.values = backing;
        this.size = backing.length;
        ensureCapacity(10);
    }

    @Override
    public final Object snapshot() {
        long[] snapshotArray = Arrays.copyOf(this.values, this.size);
        KotlinIntrinsics.checkNotNull(snapshotArray, "copyOf(this, newSize)");
        return new ImmutableLongArray(snapshotArray);
    }

    @Override
    public final void ensureCapacity(int minCapacity) {
        long[] current = this.values;
        if (current.length < minCapacity) {
            // Grow to at least double the current length
            int oldCapacity = current.length * 2;
            // For example, a length of 4 with minCapacity 10 gives max(8, 10) = 10, while a length
            // of 6 gives 12.
            int newCapacity = minCapacity < oldCapacity ? oldCapacity : minCapacity;
            long[] newArray = Arrays.copyOf(current, newCapacity);
            KotlinIntrinsics.checkNotNull(newArray, "copyOf(this, newSize)");
            this.values = newArray;
        }
    }

    @Override
    public final int size() {
        return this.size;
    }
}
