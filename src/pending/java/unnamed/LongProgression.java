/*
 * A step-1 range of longs from first to last, iterated through LongRangeIterator.
 */
package unnamed;

import java.util.Iterator;

/**
 * A progression of values of type Long.
 */
public class LongProgression implements Iterable<Long>, KMappedMarker {
    public final long first;
    public final long last;
    public final long step;

    public LongProgression(long start, long endInclusive) {
        this.first = start;
        if (start < endInclusive) {
            long j = 1;
            // With a modulus of 1 both remainders are 0, so k is 0 and last equals endInclusive.
            // For example, 3 to 7 keeps last at 7.
            long k = (((endInclusive % j) + j) % j) - (((start % j) + j) % j);
            if (k < 0) {
                k += j;
            }
            endInclusive -= k;
        }
        this.last = endInclusive;
        this.step = 1;
    }

    @Override
    public final Iterator iterator() {
        return new LongRangeIterator(this.first, this.last, this.step);
    }
}
