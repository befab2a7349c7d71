/*
 * Bundles when a layout element applies: an optional time range, plus a sound code and a playback
 * code. Because 0 is replaced in the constructor, the stored codes are never 0. For example, new
 * CustomLayoutCondition(null, 0, 2) keeps playbackCondition 2 and sets soundCondition to 1.
 */
package com.elvovia.ad.internal.ad.custom_layout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CustomLayoutCondition {

    @Nullable public final TimeRange timeRange;
    @NonNull public final int soundCondition;
    @NonNull public final int playbackCondition;

    public CustomLayoutCondition(
            @Nullable TimeRange timeRange,
            @Nullable int soundCondition,
            @Nullable int playbackCondition) {
        this.timeRange = timeRange;

        // 未指定 (0) の場合は既定値 1 を使う
        if (soundCondition != 0) {
            this.soundCondition = soundCondition;
        } else {
            this.soundCondition = 1;
        }
        if (playbackCondition != 0) {
            this.playbackCondition = playbackCondition;
        } else {
            this.playbackCondition = 1;
        }
    }

    @NonNull
    @Override
    public String toString() {
        // A missing time range prints as "null". The two codes print through their nameOf helpers.
        return "CustomLayoutCondition{" +
                "timeRange=" + timeRange +
                ", soundCondition=" + SoundCondition.nameOf(soundCondition) +
                ", playbackCondition=" + PlaybackCondition.nameOf(playbackCondition) +
                '}';
    }
}
