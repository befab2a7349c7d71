/*
 * Describes an image animation: an ordered list of frames, a period in milliseconds, and whether
 * the sequence repeats.
 */
package com.elvovia.ad.internal.ad.custom_layout;

import androidx.annotation.NonNull;

import com.elvovia.ad.internal.ad.AdContent;

import java.util.ArrayList;
import java.util.List;

public final class CustomLayoutObjectAnimatedImage {
    public final boolean repeated;
    @NonNull public final List<AdContent> images;
    public final int periodMs;

    /**
     * The caller's ArrayList is kept by reference. An empty frame list and a zero or negative
     * period are accepted unchanged.
     */
    public CustomLayoutObjectAnimatedImage(
            boolean repeated,
            @NonNull ArrayList<AdContent> images,
            int periodMs) {
        this.repeated = repeated;
        this.images = images;
        this.periodMs = periodMs;
    }

    @NonNull
    @Override
    public String toString() {
        return "CustomLayoutObjectAnimatedImage{" +
                "repeated=" + repeated +
                ", images=" + images +
                ", periodMs=" + periodMs +
                '}';
    }
}
