/*
 * Immutable pair of trim counts with value equality: two instances are equal when both counts
 * match, and toString prints both counts.
 */
package unnamed;

/**
 * Indicates how much was trimmed
 */
public final class TrimMetrics {
    // The number of items trimmed
    public final int itemsTrimmed;

    // The amount of data trimmed
    public final int dataTrimmed;

    public TrimMetrics(int itemsTrimmed, int dataTrimmed) {
        this.itemsTrimmed = itemsTrimmed;
        this.dataTrimmed = dataTrimmed;
    }

    @Override
    public final String toString() {
        return "TrimMetrics(itemsTrimmed=" + this.itemsTrimmed + ", dataTrimmed=" + this.dataTrimmed
                + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrimMetrics)) {
            return false;
        }
        return this.itemsTrimmed == ((TrimMetrics) obj).itemsTrimmed
                && this.dataTrimmed == ((TrimMetrics) obj).dataTrimmed;
    }

    @Override
    public final int hashCode() {
        // Combines the counts as itemsTrimmed * 31 + dataTrimmed, e.g. (2, 5) gives 67; distinct
        // pairs such as (1, 0) and (0, 31) can share a hash.
        return Integer.hashCode(this.itemsTrimmed) * 31 + this.dataTrimmed;
    }
}
