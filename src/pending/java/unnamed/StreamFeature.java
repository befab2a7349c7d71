/*
 * Feature flag enum whose single constant is disabled by default. Each constant's mask is one bit
 * at its ordinal, so BOGUS_FEATURE has mask 1.
 */
package unnamed;

public enum StreamFeature implements FormatFeature
{
    BOGUS_FEATURE(false);

    private final boolean _enabledByDefault;

    private final int _mask;

    private static final int FEATURE_INDEX = 0;

    StreamFeature(boolean defaultState) {
        _enabledByDefault = defaultState;
        _mask = (1 << ordinal());
    }

    @Override public boolean enabledByDefault() { return _enabledByDefault; }
    @Override public int getMask() { return _mask; }
    /**
     * Tests this feature's bit; flags 3 give true and flags 2 give false for mask 1.
     */
    public boolean enabledIn(int flags) { return (flags & _mask) != 0; }
    public int featureIndex() { return FEATURE_INDEX; }
}
