/*
 * Describes the condition a log-monitoring beacon must meet: a clock type, a measurement strategy,
 * a time threshold in milliseconds and an area ratio. The constructor also derives an integer copy
 * of the ratio in millionths. equals and hashCode compare that copy, not the double, so two
 * conditions match when their ratios agree to six decimal places after truncation.
 */
package com.elvovia.ad.internal.ad.beacon;

import androidx.annotation.NonNull;

/** ログ監視系タグの条件設定 */
public final class BeaconCondition {

    @NonNull public final int eventClockType;
    public final long eventThresholdMs;
    /** millionth */
    public final int eventThresholdAreaRatioMicros; // equals と hashCode で比較に使う

    @NonNull public final int measurementStrategy;
    public final double eventThresholdAreaRatio;

    public BeaconCondition(@NonNull int eventClockType, @NonNull int measurementStrategy, long eventThresholdMs, double eventThresholdAreaRatio) {
        this.eventClockType = eventClockType;
        this.measurementStrategy = measurementStrategy;
        this.eventThresholdMs = eventThresholdMs;
        this.eventThresholdAreaRatio = eventThresholdAreaRatio;
        // The cast truncates toward zero. For example, 0.25 gives 250000 and 0.0000019 gives 1, so
        // any ratio below one millionth becomes 0 and compares equal to a ratio of zero.
        this.eventThresholdAreaRatioMicros = (int)(eventThresholdAreaRatio * 1e6);
    }

    @Override
    public String toString() {
        return "BeaconCondition{" +
                "eventClockType=" + EventClockType.nameOf(eventClockType) +
                ", measurementStrategy=" + MeasurementStrategy.nameOf(measurementStrategy) +
                ", eventThresholdMs=" + eventThresholdMs +
                ", eventThresholdAreaRatio=" + eventThresholdAreaRatio +
                '}';
    }

    @Override
    public boolean equals(Object other) {
        // instanceof also returns false for null, so equals(null) is false without a separate
        // check.
        if (!(other instanceof BeaconCondition)) return false;
        BeaconCondition that = (BeaconCondition)other;
        return this.eventClockType == that.eventClockType &&
                this.measurementStrategy == that.measurementStrategy &&
                this.eventThresholdMs == that.eventThresholdMs &&
                this.eventThresholdAreaRatioMicros == that.eventThresholdAreaRatioMicros;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        hash = hash * 2969 + EventClockType.hashOf(this.eventClockType);
        hash = hash * 2969 + MeasurementStrategy.hashOf(this.measurementStrategy);
        // Only the low 32 bits of the threshold enter the hash, but equal thresholds still hash
        // alike, which keeps hashCode consistent with equals.
        hash = hash * 2969 + (int)this.eventThresholdMs;
        hash = hash * 2969 + eventThresholdAreaRatioMicros;
        return hash;
    }
}
