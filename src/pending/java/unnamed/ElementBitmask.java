/*
 * Sets up one bit per element of a descriptor, in lowBits for up to 64 elements and in highWords
 * beyond that, with the bits past the last element set from the start.
 */
package unnamed;

public final class ElementBitmask {

    @Deprecated
    public static final long[] EMPTY_LONGS = new long[0];
    public final Field descriptor;
    public final TwoArgFunction<Field, Integer, Boolean> optionalChecker;
    public long lowBits;
    public final long[] highWords;

    public ElementBitmask(Field descriptor, ReadIfAbsentFunction optionalChecker) {
        KotlinIntrinsics.checkNotNullParameter(descriptor, "descriptor");
        this.descriptor = descriptor;
        this.optionalChecker = optionalChecker;
        int count = descriptor.getElementCount();
        // bits past the element count start out set
        if (count <= 64) {
            // For example, 3 elements give -1L << 3: the low 3 bits are clear and the rest are
            // set. Exactly 64 elements needs the special case, because Java shifts a long by the
            // count mod 64, so -1L << 64 would leave every bit set.
            this.lowBits = count != 64 ? -1L << count : 0L;
            this.highWords = EMPTY_LONGS;
        } else {
            this.lowBits = 0L;
            // Above 64 elements, lowBits covers elements 0 to 63 and the words cover the rest. For
            // example, 100 elements give 99 >>> 6 = 1 word, and -1L << 100 shifts by 100 mod 64 =
            // 36, setting the bits past element 99.
            int size = count - 1 >>> 6;
            long[] words = new long[size];
            if ((count & 0x3f) != 0) {
                size--;
                words[size] = -1L << count;
            }
            this.highWords = words;
        }
    }
}
