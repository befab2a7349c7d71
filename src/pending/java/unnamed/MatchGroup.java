package unnamed;

/**
 * Represents a group of results from a single match.
 *
 * @property value The group value.
 * @property range The group range in a character sequence.
 */

public final class MatchGroup {
    public final String value;

    /**
     * The group range in a character sequence.
     */
    public final IntRange range;

    /**
     * Represents a group of results from a single match.
     *
     * @property value The group value.
     * @property range The group range in a character sequence.
     */
    public MatchGroup(String value, IntRange range) {
        this.value = value;
        this.range = range;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MatchGroup)) {
            return false;
        }
        MatchGroup matchGroup = (MatchGroup) other;
        // areEqual handles nulls, so equality holds whenever both fields match.
        return KotlinIntrinsics.areEqual(value, matchGroup.value) && KotlinIntrinsics.areEqual(range, matchGroup.range);
    }

    @Override
    public int hashCode() {
        // This equals value.hashCode() * 31 + range.hashCode(). For value "a" (hash 97) it is 3007
        // plus the range hash. value must be non-null here.
        return range.hashCode() + (value.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "MatchGroup(value=" + value + ", range=" + range + ')';
    }
}
