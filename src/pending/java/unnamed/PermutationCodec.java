/*
 * Holds a permutation of 0..n-1 and converts it to and from bytes. The byte form is a 4-byte count
 * followed by each entry in a fixed width, which is the fewest bytes that can hold n-1, least
 * significant byte first. The constructor decodes and validates this form, encode writes the same
 * layout, and equals, hashCode and toString work on the int array.
 */
package unnamed;

public final class PermutationCodec {
    public final int[] permutation;

    /**
     * Rejects input of 4 bytes or fewer, input whose length is not the count times the width plus
     * 4, and any entry that is out of range or repeated.
     */
    public PermutationCodec(byte[] bytes) {
        if (bytes.length > 4) {
            boolean valid = false;
            int size = ByteArrayUtils.readInt(0, bytes);
            int maxIndex = size - 1;
            int defaultValue = EncodingConstants.DEFAULT;
            // number of bytes needed to hold the largest index
            int byteCount;
            // Width example: a size of 300 gives maxIndex 299, which counts 2 bytes because 299
            // >>> 8 is 1 and the next shift gives 0. A size of 1 gives maxIndex 0 and a width of
            // 1.
            if (maxIndex == 0) {
                byteCount = 1;
            } else {
                if (maxIndex < 0) {
                    maxIndex = -maxIndex;
                }
                byteCount = 0;
                for (; maxIndex > 0; maxIndex >>>= 8) {
                    byteCount++;
                }
            }
            // Example: 3 entries of width 1 need exactly 3 + 4 = 7 bytes.
            if (bytes.length == (byteCount * size) + 4) {
                this.permutation = new int[size];
                for (int i = 0; i < size; i++) {
                    int offset = (i * byteCount) + 4;
                    int value = 0;
                    for (int b = byteCount - 1; b >= 0; b--) {
                        // Byte b supplies bits 8b to 8b+7, so the first byte of each entry is its
                        // lowest.
                        value |= (bytes[offset + b] & 255) << (b * 8);
                    }
                    this.permutation[i] = value;
                }
                int[] values = this.permutation;
                int length = values.length;
                // Each value is marked once it is seen. A value outside 0..length-1, or one seen
                // twice as in [0,2,2], means the array is not a permutation.
                boolean[] seen = new boolean[length];
                boolean allDistinct = true;
                for (int i2 = 0; i2 < length; i2++) {
                    int index = values[i2];
                    if (index < 0 || index >= length || seen[index]) {
                        allDistinct = false;
                        break;
                    }
                    seen[index] = true;
                }
                if (allDistinct) {
                    valid = true;
                }
                if (!valid) {
                    throw new IllegalArgumentException("invalid encoding");
                }
                return;
            }
            throw new IllegalArgumentException("invalid encoding");
        }
        throw new IllegalArgumentException("invalid encoding");
    }

    public final byte[] encode() {
        int[] values = this.permutation;
        int length = values.length;
        int maxIndex = length - 1;
        int defaultValue = EncodingConstants.DEFAULT;
        // number of bytes needed to hold the largest index
        int byteCount;
        if (maxIndex == 0) {
            byteCount = 1;
        } else {
            if (maxIndex < 0) {
                maxIndex = -maxIndex;
            }
            byteCount = 0;
            for (; maxIndex > 0; maxIndex >>>= 8) {
                byteCount++;
            }
        }
        byte[] bytes = new byte[(byteCount * length) + 4];
        // The count goes at offset 0, where the constructor reads it with readInt.
        ByteArrayUtils.writeInt(length, 0, bytes);
        for (int i = 0; i < length; i++) {
            int value = values[i];
            int offset = (i * byteCount) + 4;
            for (int b = byteCount - 1; b >= 0; b--) {
                // Stores the low 8 bits of value >>> 8b, the inverse of how the constructor builds
                // each entry.
                bytes[offset + b] = (byte) (value >>> (b * 8));
            }
        }
        return bytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PermutationCodec)) {
            return false;
        }
        int[] other = ((PermutationCodec) obj).permutation;
        int[] values = this.permutation;
        if (values.length != other.length) {
            return false;
        }
        boolean same = true;
        // The loop checks every position and does not stop at the first mismatch.
        for (int index = values.length - 1; index >= 0; index--) {
            same &= values[index] == other[index];
        }
        return same;
    }

    @Override
    public final String toString() {
        int[] values = this.permutation;
        // The constructor never leaves the array empty, because a count of 0 needs exactly 4 bytes
        // and that input is rejected, so values[0] exists.
        String str = "[" + values[0];
        for (int i = 1; i < values.length; i++) {
            str = StringBuilderUtils.startBuilder(str, ", ").append(values[i]).toString();
        }
        return StringBuilderUtils.concat(str, "]");
    }

    @Override
    public final int hashCode() {
        int[] values = this.permutation;
        return ByteArrays2.hashArray(values);
    }
}
