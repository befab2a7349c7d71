/*
 * Implements RandomSource on top of a java.util.Random that the subclass supplies. nextInt and
 * bounded nextInt delegate directly, and nextBits takes the high bits of a random int.
 */
package unnamed;

import java.util.Random;

public abstract class RandomBitSource extends RandomSource {
    public abstract Random getRandom();

    @Override
    public final int nextBits(int i) {
        // The sign mask keeps the top i bits. For i = 5, (-5) >> 31 is -1 and the result lies in
        // 0..31. For i = 0 or a negative i, the mask is 0, so the result is 0.
        return (-i) >> 31 & (getRandom().nextInt() >>> (32 - i));
    }

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public final int nextIntUntil(int i) {
        return getRandom().nextInt(i);
    }
}
