/*
 * Marks a span of playback time in milliseconds with a type code. Either bound may be null when
 * unset.
 */
package com.elvovia.ad.internal.ad.custom_layout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TimeRange {

    @NonNull public final int timeRangeType;
    @Nullable public final Integer startPlayTimeMs;
    @Nullable public final Integer endPlayTimeMs;

    /**
     * The bounds are stored unchecked, so a start later than the end, or a negative value, is
     * accepted. toString names the type through TimeRangeType.nameOf.
     */
    public TimeRange(
            @NonNull int timeRangeType,
            @Nullable Integer startPlayTimeMs,
            @Nullable Integer endPlayTimeMs) {
        this.timeRangeType = timeRangeType;
        this.startPlayTimeMs = startPlayTimeMs;
        this.endPlayTimeMs = endPlayTimeMs;
    }

    @NonNull
    @Override
    public String toString() {
        return "TimeRange{" +
                "timeRangeType=" + TimeRangeType.nameOf(timeRangeType) +
                ", startPlayTimeMs=" + startPlayTimeMs +
                ", endPlayTimeMs=" + endPlayTimeMs +
                '}';
    }
}
