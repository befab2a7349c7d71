/*
 * Holds four color strings for a count-circle layout object: three for the parts of the circle and
 * one for the count text. Instances are immutable once built, and toString prints all four for
 * logging.
 */
package com.elvovia.ad.internal.ad.custom_layout;

import androidx.annotation.NonNull;

public final class CustomLayoutObjectCountCircle {
    @NonNull public final String circleRemainingColorArgb;
    @NonNull public final String circleBackgroundColorArgb;
    @NonNull public final String circleProgressColorArgb;
    @NonNull public final String countTextColorArgb;

    public CustomLayoutObjectCountCircle(
            @NonNull String circleRemainingColorArgb,
            @NonNull String circleBackgroundColorArgb,
            @NonNull String circleProgressColorArgb,
            @NonNull String countTextColorArgb) {
        this.circleRemainingColorArgb = circleRemainingColorArgb;
        this.circleBackgroundColorArgb = circleBackgroundColorArgb;
        this.circleProgressColorArgb = circleProgressColorArgb;
        this.countTextColorArgb = countTextColorArgb;
    }

    @NonNull
    @Override
    public String toString() {
        return "CustomLayoutObjectCountCircle{" +
                "circleRemainingColorArgb=" + circleRemainingColorArgb +
                ", circleBackgroundColorArgb=" + circleBackgroundColorArgb +
                ", circleProgressColorArgb=" + circleProgressColorArgb +
                ", countTextColorArgb=" + countTextColorArgb +
                '}';
    }
}
