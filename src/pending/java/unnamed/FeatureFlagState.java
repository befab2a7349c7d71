/*
 * Wraps a FeatureFlags object as a value: equality, hashing and the text form all derive from that
 * one field.
 */
package unnamed;

public final class FeatureFlagState extends StateObserverRegistry {
    public final FeatureFlags featureFlags;

    /**
     * Both the no-argument and the int constructor end up wrapping a new FeatureFlags instance.
     */
    public FeatureFlagState() {
        this(0);
    }

    public FeatureFlagState(int defaults) {
        this(new FeatureFlags());
    }

    public FeatureFlagState(FeatureFlags featureFlags) {
        this.featureFlags = featureFlags;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FeatureFlagState) {
                FeatureFlagState state = (FeatureFlagState) other;
                if (KotlinIntrinsics.areEqual(this.featureFlags, state.featureFlags)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // A null field hashes to 0, which matches equals, where the field is compared through
        // KotlinIntrinsics.areEqual.
        FeatureFlags flags = this.featureFlags;
        return flags != null ? flags.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "FeatureFlagState(featureFlags=" + this.featureFlags + ")";
    }
}
