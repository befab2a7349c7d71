/*
 * Orders byte arrays by length first, so any shorter array sorts first, then by the first
 * differing byte.
 */
package unnamed;

import java.util.Comparator;

public final class ByteArrayComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        byte[] left = (byte[]) first;
        byte[] right = (byte[]) second;
        if (left.length != right.length) {
            return left.length - right.length;
        }
        int length = left.length;
        for (int i = 0; i < length; i++) {
            if (left[i] != right[i]) {
                // Bytes compare as signed, so -128 sorts before 1.
                return left[i] - right[i];
            }
        }
        return 0;
    }
}
