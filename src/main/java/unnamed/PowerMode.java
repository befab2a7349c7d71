/*
 * Two modes; LOW_POWER has ordinal 0 and HIGH_SPEED ordinal 1.
 */
package unnamed;

public enum PowerMode {
  LOW_POWER, HIGH_SPEED
}
