/*
 * Three modes for scheduling alarms: exact, inexact, or chosen automatically.
 */
package unnamed;

public enum AlarmPrecision {
    EXACT,
    INEXACT,
    AUTOMATIC
}
