/*
 * Top-level description of a custom layout. It holds the overall width and height, the placed
 * objects, and the click areas.
 */
package com.elvovia.ad.internal.ad.custom_layout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class CustomLayoutConfig {
    public final int width;
    public final int height;
    @NonNull public final List<CustomLayoutPlacement> objects;
    @NonNull public final List<CustomLayoutClickConfig> clicks;

    /**
     * The parameters require ArrayList but are exposed as List. The same list objects are kept
     * rather than copied, so a caller that later mutates them changes this config.
     */
    public CustomLayoutConfig(
            int width,
            int height,
            @NonNull ArrayList<CustomLayoutPlacement> objects,
            @NonNull ArrayList<CustomLayoutClickConfig> clicks) {
        this.width = width;
        this.height = height;
        this.objects = objects;
        this.clicks = clicks;
    }

    @NonNull
    @Override
    public String toString() {
        // Placements print through CustomLayoutPlacement, which defines no toString, so each one
        // appears in Object's default form, while clicks print their full fields.
        return "CustomLayoutConfig{" +
                "width=" + width +
                ", height=" + height +
                ", objects=" + objects +
                ", clicks=" + clicks +
                '}';
    }
}
