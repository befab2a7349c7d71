/*
 * Singleton comparator that reverses natural ordering by asking the right operand to compare
 * itself with the left. For compare(1, 2) it returns 2.compareTo(1), a positive number, so 2 sorts
 * before 1.
 */
package unnamed;

import java.io.Serializable;

public final class ReverseNaturalOrdering extends Ordering<Comparable<?>>
        implements Serializable {
    public static final ReverseNaturalOrdering INSTANCE = new ReverseNaturalOrdering();

    @Override
    public final int compare(Comparable<?> comparable, Comparable<?> other) {
        // throws NullPointerException for a null left operand
        comparable.getClass();
        // The same object compares as 0 without calling compareTo.
        if (comparable == other) {
            return 0;
        } else {
            return ((Comparable) other).compareTo(comparable);
        }
    }

    /**
     * Deserialization resolves to the shared INSTANCE.
     */
    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final Ordering<Comparable<?>> reverse() {
        return NaturalOrdering.INSTANCE;
    }

    @Override
    public final String toString() {
        return "Ordering.natural().reverse()";
    }

    private static final long serialVersionUID = 0;
}
