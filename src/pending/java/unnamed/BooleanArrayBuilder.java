/*
 * Growable boolean array whose buffer may be longer than size. setIndex enlarges the capacity, and
 * getArray copies out the first size elements.
 */
package unnamed;

import java.util.Arrays;

public final class BooleanArrayBuilder extends ArrayBuffer<boolean[]> {
    public boolean[] buffer;
    public int size;

    public BooleanArrayBuilder(boolean[] bufferWithData) {
        super();
        KotlinIntrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
        this.buffer = bufferWithData;
        this.size = bufferWithData.length;
        // size starts at the input length. This call only ensures a capacity of at least 10 and
        // does not change size.
        setIndex(10);
    }

    @Override
    public final Object getArray() {
        boolean[] copy = Arrays.copyOf(this.buffer, this.size);
        KotlinIntrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
        return copy;
    }

    @Override
    public final void setIndex(int j) {
        boolean[] current = this.buffer;
        // Capacity only grows. A j no larger than the current length leaves the buffer as it is.
        if (current.length < j) {
            // grow to at least double the current capacity
            int length = this.buffer.length * 2;
            // Takes the larger of j and double the length. A length of 4 with j 10 grows to 10,
            // and a length of 6 with j 10 grows to 12.
            if (j < length) {
                j = length;
            }
            boolean[] copy = Arrays.copyOf(current, j);
            KotlinIntrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
            this.buffer = copy;
        }
    }

    @Override
    public final int getIndex() {
        return this.size;
    }
}
