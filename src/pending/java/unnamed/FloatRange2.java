/*
 * Closed float interval from start to endInclusive. It is empty whenever start is greater than
 * endInclusive, or when either bound is NaN, because the comparison is then false. contains,
 * equals and hashCode all follow this emptiness rule.
 */
package unnamed;

public final class FloatRange2 implements Range {
    public final float start;
    public final float endInclusive;

    public FloatRange2(float start, float endInclusive) {
        this.start = start;
        this.endInclusive= endInclusive;
    }

    @Override
    public boolean contains(Comparable value) {
        // The value must be a Number, or the cast throws ClassCastException; contains does not
        // check emptiness first.
        float floatValue = ((Number)value).floatValue();
        return floatValue >= this.start && floatValue <= this.endInclusive;
    }

    @Override
    public boolean equals(Object o) {
        boolean result;
        if(o instanceof FloatRange2) {
            // Any two empty ranges are equal whatever their bounds, so 3..1 equals 5..2; otherwise
            // both bounds must match.
            if(!this.isEmpty() || !((FloatRange2)o).isEmpty()) {
                FloatRange2 other = (FloatRange2)o;
                if(this.start != other.start || this.endInclusive != other.endInclusive) {
                    result = false;
                    return result;
                }
            }

            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public boolean lessThanOrEqual(Comparable first, Comparable second) {
        boolean result;
        if(((Number)first).floatValue() <= ((Number)second).floatValue()) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public Comparable getStart() {
        return this.start;
    }

    @Override
    public Comparable getEndInclusive() {
        return this.endInclusive;
    }

    @Override
    public int hashCode() {
        int result;
        // Every empty range hashes to -1, matching the rule in equals that all empty ranges are
        // equal.
        if(this.isEmpty()) {
            result = -1;
        } else {
            result = Float.floatToIntBits(this.start) * 31 + Float.floatToIntBits(this.endInclusive);
        }

        return result;
    }

    @Override
    public boolean isEmpty() {
        boolean result;
        if(this.start <= this.endInclusive) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public String toString() {
        // For example 1.0..2.5 for start 1 and endInclusive 2.5.
        return this.start + ".." + this.endInclusive;
    }
}
