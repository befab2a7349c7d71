/*
 * Holds the images of a carousel element and an optional background color string, which is null
 * when unset. The image list is the caller's ArrayList itself, not a copy.
 */
package com.elvovia.ad.internal.ad.custom_layout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvovia.ad.internal.ad.AdContent;

import java.util.ArrayList;
import java.util.List;

public final class CustomLayoutObjectCarousel {
    @NonNull
    public final List<AdContent> images;
    @Nullable
    public final String backgroundColor;

    public CustomLayoutObjectCarousel(@NonNull ArrayList<AdContent> images,
                                      @Nullable String backgroundColor) {
        this.images = images;
        this.backgroundColor = backgroundColor;
    }

    @Override
    @NonNull
    public String toString() {
        // Each image prints through AdContent's own toString, and a missing color prints as
        // "null".
        return "CustomLayoutObjectCarousel{" +
                "images=" + images +
                ",backgroundColor=" + backgroundColor +
                "}";
    }
}
