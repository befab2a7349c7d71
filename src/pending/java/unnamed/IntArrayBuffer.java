/*
 * Growable int array: position starts at the wrapped array's length, setIndex enlarges the
 * storage, and getArray returns the first position values as a trimmed WrappedIntArray copy.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayBuffer extends ArrayBuffer {
    public int[] buffer;
    public int position;

    public IntArrayBuffer(int[] data) {
        this.buffer = data;
        this.position = data.length;
        // Reserves room for at least 10 ints. A 3-element array grows to exactly 10, since
        // doubling to 6 falls short, while a 6-element one doubles to 12.
        setIndex(10);
    }

    // Grows the buffer to at least requiredCapacity, doubling its size where that is enough.
    @Override
    public final void setIndex(int requiredCapacity) {
        int[] iArr = this.buffer;
        if (iArr.length < requiredCapacity) {
            int newSize = iArr.length * 2;
            if (newSize >= requiredCapacity) {
                requiredCapacity = newSize;
            }
            int[] copyOf = Arrays.copyOf(iArr, requiredCapacity);
            this.buffer = copyOf;
        }
    }

    @Override
    public final int getIndex() {
        return this.position;
    }

    @Override
    public final Object getArray() {
        int[] copyOf = Arrays.copyOf(this.buffer, this.position);
        return new WrappedIntArray(copyOf);
    }
}
