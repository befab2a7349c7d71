/*
 * A stateless singleton that orders Comparable values from largest to smallest by comparing b to
 * a. Its reversed() returns the natural-order comparator.
 */
package unnamed;

import java.util.Comparator;

public final class ReverseOrderComparator implements Comparator {
    public static final ReverseOrderComparator instance = new ReverseOrderComparator();

    @Override
    public int compare(Object a, Object b) {
        Comparable ca = (Comparable) a;
        Comparable cb = (Comparable) b;
        KotlinIntrinsics.checkNotNullParameter(ca, "a");
        KotlinIntrinsics.checkNotNullParameter(cb, "b");
        // For example, compare(1, 2) returns the result of 2.compareTo(1), which is positive, so 2
        // sorts before 1.
        return cb.compareTo(ca);
    }

    @Override
    public Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) NaturalOrderComparator.NATURAL_ORDER;
    }
}
