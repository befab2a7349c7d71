/*
 * Lookup table from a report type's ordinal to case numbers 1 to 5 for the five listed constants;
 * any other constant maps to 0.
 */
package unnamed;

public final class ReportTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ReportType = new int[ReportType.values().length];

    static {
        $SwitchMap$unnamed$ReportType[ReportType.ERROR_REQUEST.ordinal()] = 1;
        $SwitchMap$unnamed$ReportType[ReportType.SESSION_REQUEST.ordinal()] = 2;
        $SwitchMap$unnamed$ReportType[ReportType.IO.ordinal()] = 3;
        $SwitchMap$unnamed$ReportType[ReportType.INTERNAL_REPORT.ordinal()] = 4;
        $SwitchMap$unnamed$ReportType[ReportType.DEFAULT.ordinal()] = 5;
    }
}
