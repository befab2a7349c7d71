package unnamed;

// Case index of each attribution type, for switch statements over it.
public final class AttributionSwitchMap {
    /**
     * Sized by values().length so every ordinal is in range. Constants not listed here stay 0.
     */
    public static final int[] SWITCH_MAP = new int[AttributionType.values().length];

    static {
        SWITCH_MAP[AttributionType.DIRECT.ordinal()] = 1;
        SWITCH_MAP[AttributionType.INDIRECT.ordinal()] = 2;
        SWITCH_MAP[AttributionType.UNATTRIBUTED.ordinal()] = 3;
    }
}
