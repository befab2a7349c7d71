package unnamed;

import java.util.NoSuchElementException;

/**
 * An iterator over a progression of values of type [Int].
 *
 * @property step the number by which the value is incremented on each step.
 */
public final class RangeIterator extends IntIteratorBase {
    public final int step;
    public final int end;
    public boolean hasNext;
    public int next;

    /**
     * The end value is the last one produced, so it must be reachable from start in whole steps.
     * For example, start 0, end 6, step 2 yields 0, 2, 4, 6.
     */
    public RangeIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;
        if (step > 0) {
            this.hasNext = start <= end;
        } else {
            this.hasNext = start >= end;
        }
        // An empty range parks next at end, so the first nextInt call takes the end branch and
        // throws.
        this.next = this.hasNext ? start : end;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final int nextInt() {
        int value = this.next;
        // At end, hasNext is cleared instead of stepping, so next is never pushed past end.
        if (value == end) {
            if (!this.hasNext) throw new NoSuchElementException();
            this.hasNext = false;
        } else {
            this.next += this.step;
        }
        return value;
    }
}
