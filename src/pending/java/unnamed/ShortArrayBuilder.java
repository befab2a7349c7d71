/*
 * A growable short array buffer. It starts from a given array, reports its logical size, and
 * returns a copy trimmed to that size.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuilder extends ArrayBuffer<short[]> {
    public short[] buffer;
    public int size;

    public ShortArrayBuilder(short[] sArr) {
        KotlinIntrinsics.checkNotNullParameter(sArr, "bufferWithData");
        this.buffer = sArr;
        this.size = sArr.length;
        // Ensures a capacity of at least 10: a 4-element input grows to 10, a 6-element input
        // doubles to 12, and a 12-element input is left as it is.
        this.setIndex(10);
    }

    @Override
    public final Object getArray() {
        // The copy is a new array cut to size, so later writes to buffer do not show up in it.
        short[] sArrCopyOf = Arrays.copyOf(this.buffer, this.size);
        KotlinIntrinsics.checkNotNullExpressionValue(sArrCopyOf, "copyOf(this, newSize)");
        return sArrCopyOf;
    }

    @Override
    public final int getIndex() {
        return this.size;
    }

    @Override
    public final void setIndex(int i) {
        short[] sArr = this.buffer;
        // Only grows capacity. It doubles the length unless the request is larger than double, and
        // a smaller request leaves the buffer untouched.
        if (sArr.length < i) {
            short[] sArrCopyOf = Arrays.copyOf(sArr, i < sArr.length * 2 ? sArr.length * 2 : i);
            KotlinIntrinsics.checkNotNullExpressionValue(sArrCopyOf, "copyOf(this, newSize)");
            this.buffer = sArrCopyOf;
        }
    }
}
