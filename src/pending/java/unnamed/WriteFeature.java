package unnamed;

public enum WriteFeature implements FormatFeature {

    CAN_WRITE_BINARY_NATIVELY(false),

    CAN_WRITE_FORMATTED_NUMBERS(false)

    ;

    /**
     * Whether feature is enabled or disabled by default.
     */
    private final boolean _defaultState;

    /** Single-bit flag derived from the constant's ordinal. */
    private final int _mask;
    
    private WriteFeature(boolean defaultState) {
        _defaultState = defaultState;
        // Bit from the ordinal: CAN_WRITE_BINARY_NATIVELY is 1 and CAN_WRITE_FORMATTED_NUMBERS is
        // 2. Reordering the constants changes stored flags.
        _mask = (1 << ordinal());
    }
    
    @Override
    public boolean enabledByDefault() { return _defaultState; }
    
    public boolean enabledIn(int flags) { return (_mask & flags) != 0; }
    @Override
    public int getMask() { return _mask; }
}
