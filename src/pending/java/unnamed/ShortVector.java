/*
 * Keeps a growable short buffer in which size counts the used prefix of data. ensureCapacity grows
 * the backing array to at least double its length, and toPrimitiveArray copies only the used
 * prefix.
 */
package unnamed;

import java.util.Arrays;

public final class ShortVector extends ArrayBuffer {
    public short[] data;
    public int size;

    public ShortVector(short[] sArr) {
        this.data = sArr;
        this.size = sArr.length;
        // Every element of the given array counts as used. The buffer grows to at least 10; for a
        // length of 3, max(10, 6) gives 10.
        ensureCapacity(10);
    }

    @Override // unnamed.ArrayBuffer
    public final Object toPrimitiveArray() {
        short[] copyOf = Arrays.copyOf(this.data, this.size);
        KotlinIntrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
        return new ImmutableShortArray(copyOf);
    }

    @Override // unnamed.ArrayBuffer
    public final void ensureCapacity(int i) {
        if (this.data.length < i) {
            short[] sArr = this.data;
            int length = sArr.length * 2;
            if (i < length) {
                i = length;
            }
            short[] copyOf = Arrays.copyOf(sArr, i);
            KotlinIntrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            this.data = copyOf;
        }
    }

    @Override // unnamed.ArrayBuffer
    public final int length() {
        return this.size;
    }
}
