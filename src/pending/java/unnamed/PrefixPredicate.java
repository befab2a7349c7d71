package unnamed;

import j$.util.function.Predicate;
import j$.util.function.Predicate$_CC;

/**
 * A minimal implementation of the {@code Predicate} interface, for checking if the value tested is a prefix of {@code
 * prefix}.
 */
public final class PrefixPredicate implements Predicate {
    public final String prefix;

    public PrefixPredicate(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    @Override
    public final Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    @Override
    public final Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object element) {
        // True when the tested string is a prefix of the stored one: "ab" passes for prefix "abc"
        // and "abcd" fails. A non-String throws ClassCastException, and null throws
        // NullPointerException.
        return prefix.startsWith((String) element);
    }
}
