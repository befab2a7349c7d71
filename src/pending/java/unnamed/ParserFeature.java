/*
 * Parser flags that each own one bit given by their ordinal: DUPLICATE_PROPERTIES has mask 1
 * through EXACT_FLOATS with mask 8, and all are off by default.
 */
package unnamed;

public enum ParserFeature implements FormatFeature {
    DUPLICATE_PROPERTIES(false),
    SCALARS_AS_OBJECTS(false),
    UNTYPED_SCALARS(false),
    EXACT_FLOATS(false);
    
    private final boolean _defaultState;
    private final int _mask = (1 << ordinal());

    ParserFeature(boolean z) {
        this._defaultState = z;
    }

    @Override // FormatFeature
    public boolean enabledByDefault() {
        return this._defaultState;
    }

    public boolean enabledIn(int i) {
        // For example, flags of 5 enable DUPLICATE_PROPERTIES and UNTYPED_SCALARS.
        return (i & this._mask) != 0;
    }

    @Override // FormatFeature
    public int getMask() {
        return this._mask;
    }
}
