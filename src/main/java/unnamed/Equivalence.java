/*
 * Defines a pluggable notion of equality and hashing: subclasses supply equal and hash, and
 * equivalent adds identity and null shortcuts around equal. Two serializable singletons are
 * provided, one using equals and hashCode, the other object identity.
 */
package unnamed;

import java.io.Serializable;

public abstract class Equivalence<T> {
    public abstract boolean equal(T objA, T objB);

    public abstract int hash(T obj);

    /**
     * Identical references, including two nulls, match at once, and a single null never matches,
     * so equal only ever sees two distinct non-null objects.
     */
    public final boolean equivalent(T objA, T objB) {
        if (objA == objB) {
            return true;
        }
        if (objA == null || objB == null) {
            return false;
        }
        return equal(objA, objB);
    }

    public static final class EqualsEquivalence extends Equivalence<Object> implements Serializable {
        public static final EqualsEquivalence INSTANCE = new EqualsEquivalence();
        private static final long serialVersionUID = 1;

        @Override
        public final boolean equal(Object a, Object b) {
            return a.equals(b);
        }

        @Override
        public final int hash(Object o) {
            return o.hashCode();
        }

        /**
         * Deserialization hands back the shared INSTANCE so only one instance exists.
         */
        private Object readResolve() {
            return INSTANCE;
        }
    }

    public static final class IdentityEquivalence extends Equivalence<Object> implements Serializable {
        public static final IdentityEquivalence INSTANCE = new IdentityEquivalence();
        private static final long serialVersionUID = 1;

        @Override
        public final int hash(Object o) {
            return System.identityHashCode(o);
        }

        @Override
        public final boolean equal(Object a, Object b) {
            // Returning false is enough because equivalent has already returned true for the same
            // reference before reaching equal.
            return false;
        }

        private Object readResolve() {
            return INSTANCE;
        }
    }
}
