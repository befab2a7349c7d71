/*
 * Closed integer range from first to last with step 1, where first greater than last means empty.
 * contains, getStart and getEndInclusive treat both ends as inclusive, so 3..5 contains 3, 4 and
 * 5.
 */
package unnamed;

public final class IntRange extends IntProgression implements ClosedRange<Integer> {
    public static final IntRange EMPTY;
    
    static {
        // 1..0 is empty because first exceeds last.
        EMPTY = new IntRange(1, 0);
    }
    
    @Override
    public final Integer getEndInclusive() {
        return last;
    }
    
    @Override
    public boolean equals(final Object o) {
        // Two empty ranges are equal whatever their ends, so 5..2 equals 1..0; otherwise both ends
        // must match.
        if (o instanceof IntRange) {
            if (!this.isEmpty() || !((IntRange)o).isEmpty()) {
                if (this.first != ((IntRange)o).first) {
                    return false;
                }
                if (this.last != ((IntRange)o).last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Every empty range hashes to -1 to agree with equals; 3..5 hashes to 3*31+5 = 98.
        return this.isEmpty() ? -1 : (this.first * 31 + this.last);
    }
    
    public IntRange(final int n, final int n2) {
        super(n, n2, 1);
    }
    
    @Override
    public final Integer getStart() {
        return first;
    }
    
    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }
    
    public boolean contains(final int n) {
        return this.first <= n && n <= this.last;
    }
    
    @Override
    public String toString() {
        return this.first + ".." + this.last;
    }
}
