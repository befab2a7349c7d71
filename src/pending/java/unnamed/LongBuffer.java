/*
 * Growable long array whose logical length is size. getIndex reports that length, and getArray
 * returns a copy trimmed to it. setIndex makes sure the backing array can hold a given capacity.
 */
package unnamed;

import java.util.Arrays;

public final class LongBuffer extends ArrayBuffer<long[]> {
    public long[] array;
    public int size;

    public LongBuffer(long[] bufferWithData) {
        super();
        Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
        this.array = bufferWithData;
        // The initial data counts as filled, so size is its full length; the call below then
        // ensures room for at least 10.
        this.size = bufferWithData.length;
        this.setIndex(10);
    }

    @Override
    public Object getArray() {
        long[] copy = Arrays.copyOf(this.array, this.size);
        Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
        return copy;
    }

    @Override
    public int getIndex() {
        return this.size;
    }

    @Override
    public void setIndex(int requiredCapacity) {
        if(this.array.length < requiredCapacity) {
            // Grow to at least double the current capacity.
            int doubled = this.array.length * 2;
            int newCapacity = requiredCapacity;
            // For example, length 4 needing 10 grows to 10 because 8 is smaller, while length 8
            // needing 10 grows to 16.
            if(requiredCapacity < doubled) {
                newCapacity = doubled;
            }

            long[] grown = Arrays.copyOf(this.array, newCapacity);
            Intrinsics.checkNotNullExpressionValue(grown, "copyOf(this, newSize)");
            this.array = grown;
        }

    }
}
