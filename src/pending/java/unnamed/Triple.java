/*
 * An immutable, serializable holder of three values. equals compares the three fields in turn with
 * KotlinIntrinsics.areEqual.
 */
package unnamed;

import java.io.Serializable;

public final class Triple<A, B, C> implements Serializable {
    public final A first;
    public final B second;
    public final C third;

    public Triple(A a, B b, C c) {
        this.first = a;
        this.second = b;
        this.third = c;
    }

    @Override
    public String toString() {
        // Builds "(first, second, " and lets the helper append the third value followed by a
        // closing parenthesis.
        return StringBuilderFactory.appendObjectChar(new StringBuilder("(").append(this.first).append(", ").append(this.second).append(", "), this.third, ')');
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Triple) {
            if (!KotlinIntrinsics.areEqual(this.first, ((Triple) obj).first)) {
                return false;
            }
            if (!KotlinIntrinsics.areEqual(this.second, ((Triple) obj).second)) {
                return false;
            }
            if (!KotlinIntrinsics.areEqual(this.third, ((Triple) obj).third)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes as (h1 * 31 + h2) * 31 + h3, with 0 for a null field. For
        // example, hashes 1, 2 and 3 give (31 + 2) * 31 + 3 = 1026. Equal triples therefore get
        // equal hashes, as equals requires.
        int result = 0;
        A a = this.first;
        int hashCode = (a == null ? 0 : a.hashCode()) * 31;
        B b = this.second;
        int result2 = (hashCode + (b == null ? 0 : b.hashCode())) * 31;
        C c = this.third;
        if (c != null) {
            result = c.hashCode();
        }
        return result2 + result;
    }
}
