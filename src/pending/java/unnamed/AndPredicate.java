/*
 * Combines predicates with logical AND. It tests them in list order and stops at the first one
 * that rejects the input, so an empty list accepts everything.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class AndPredicate<T> implements Predicate<T>, Serializable {

    /**
     * The list is stored as passed, so changes made to it later change the results.
     */
    public final List<? extends Predicate<? super T>> components;

    public AndPredicate(List components) {
        this.components = components;
    }

    public AndPredicate() {
        throw null;
    }

    @Override
    public final boolean apply(T t) {
        int i = 0;
        while (i < components.size()) {
            if (!components.get(i).apply(t)) {
                return false;
            }
            i++;
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AndPredicate) {
            AndPredicate<?> that = (AndPredicate<?>) obj;
            // Only the component lists are compared, so the same predicates in another order are
            // unequal.
            return components.equals(that.components);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return components.hashCode() + 306654252;
    }

    @Override
    public final String toString() {
        // Example: components p and q print as Predicates.and(p,q).
        StringBuilder result = new StringBuilder("Predicates.and(");
        boolean first = true;
        for (Object o : components) {
            if (!first) {
                result.append(',');
            }
            result.append(o);
            first = false;
        }
        result.append(')');
        return result.toString();
    }

    private static final long serialVersionUID = 0L;
}
