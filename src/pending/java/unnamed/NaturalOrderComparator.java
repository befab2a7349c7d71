/*
 * Orders Comparable values by their own compareTo after rejecting null arguments; one shared
 * instance is exposed as NATURAL_ORDER.
 */
package unnamed;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator<Comparable<Object>> {
    public static final NaturalOrderComparator NATURAL_ORDER = new NaturalOrderComparator();

    @Override // java.util.Comparator
    public final int compare(Comparable<Object> a, Comparable<Object> b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return a.compareTo(b);
    }

    @Override // java.util.Comparator
    public final Comparator<Comparable<Object>> reversed() {
        // Reversal returns the shared ReverseOrderComparator instance rather than building a new
        // comparator.
        return ReverseOrderComparator.instance;
    }
}
