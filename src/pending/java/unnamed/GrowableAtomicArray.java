/*
 * Index-addressed slots backed by an AtomicReferenceArray that grows when set targets an index
 * past its length. Growth copies every existing slot into a larger array, writes the new value,
 * and then publishes the new array through the volatile field. get returns null for any index
 * beyond the current length.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableAtomicArray<T> {
    private volatile AtomicReferenceArray<T> array;

    public GrowableAtomicArray(int capacity) {
        array = new AtomicReferenceArray<>(capacity);
    }

    public final T get(int index) {
        AtomicReferenceArray<T> arr = array;
        int len = arr.length();

        // An index at or past the length returns null instead of throwing; a negative index still
        // throws from AtomicReferenceArray.
        if (index < len) {
            return arr.get(index);
        }
        return null;
    }

    public final void set(int index, TaskScheduler.Worker value) {
        AtomicReferenceArray<T> arr = array;
        int len = arr.length();

        if (index < len) {
            arr.set(index, (T) value);
            return;
        }

        // The new length is at least double the old one. Example: length 4 and index 5 give max(8,
        // 6) = 8; length 4 and index 20 give 21.
        int newLen = Math.max(len * 2, index + 1);
        AtomicReferenceArray<T> newArr = new AtomicReferenceArray<>(newLen);

        for (int i = 0; i < len; i++) {
            newArr.set(i, arr.get(i));
        }

        newArr.set(index, (T) value);
        // The new array is fully filled before it is published, so readers see either the old
        // array or a complete copy.
        array = newArr;
    }

    public final int size() {
        // This is the capacity, not the count of slots that hold a value.
        return array.length();
    }
}
