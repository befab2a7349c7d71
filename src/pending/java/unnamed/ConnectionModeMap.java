/*
 * Two identical lookup tables turn a connection mode's ordinal into a case number: DIRECT gives 1,
 * INDIRECT gives 2, and any other constant stays 0.
 */
package unnamed;

public final class ConnectionModeMap {
    public static final int[] $SwitchMap$unnamed$ConnectionMode = new int[ConnectionMode.values().length];
    public static final int[] $SwitchMap$unnamed$ConnectionMode$;

    static {
        ConnectionMode direct = ConnectionMode.DIRECT;
        $SwitchMap$unnamed$ConnectionMode[direct.ordinal()] = 1;
        ConnectionMode indirect = ConnectionMode.INDIRECT;
        $SwitchMap$unnamed$ConnectionMode[indirect.ordinal()] = 2;
        // The second table is sized from the enum the same way, so both have one slot per
        // constant.
        $SwitchMap$unnamed$ConnectionMode$ = new int[ConnectionMode.values().length];
        $SwitchMap$unnamed$ConnectionMode$[direct.ordinal()] = 1;
        $SwitchMap$unnamed$ConnectionMode$[indirect.ordinal()] = 2;
    }
}
