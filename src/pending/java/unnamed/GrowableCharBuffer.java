/*
 * Char buffer that wraps a given array and grows it on demand. getIndex reports how many chars are
 * in use, and getArray returns a copy trimmed to that count.
 */
package unnamed;

import java.util.Arrays;

/**
 * Growable char array builder that starts out from existing data.
 */
public final class GrowableCharBuffer extends ArrayBuffer<char[]> {
    public char[] chars;
    public int length;

    /**
     * The given array is kept as is and all of its elements count as data; capacity is then raised
     * to at least 10.
     */
    public GrowableCharBuffer(char[] bufferWithData) {
        Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
        chars = bufferWithData;
        length = bufferWithData.length;
        setIndex(10);
    }

    @Override
    public final Object getArray() {
        char[] copy = Arrays.copyOf(this.chars, this.length);
        Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
        return copy;
    }


    @Override
    public final void setIndex(int newSize) {
         // Grows only when too small, to the larger of the request and double the old capacity: 3
         // chars asked for 10 gives 10, and 8 chars gives 16.
         if(chars.length < newSize) {
             int storedSize = chars.length;

             int sizeIncrease = storedSize * 2;
             if(newSize < sizeIncrease) {
                 newSize = sizeIncrease;
             }
             char[] grown = Arrays.copyOf(chars, newSize);
             Intrinsics.checkNotNullExpressionValue(grown, "copyOf(this, newSize)");
             chars = grown;
         }
    }

    @Override
    public final int getIndex() {
        return length;
    }

}
