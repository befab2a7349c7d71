/*
 * Represents one element of a custom layout as an integer object type plus nullable content slots,
 * one per supported kind of element. Nothing here ties the filled slot to objectType, so readers
 * choose a slot by the type code and must null-check it.
 */
package com.elvovia.ad.internal.ad.custom_layout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvovia.ad.internal.ad.AdContent;
import com.elvovia.ad.internal.ad.format_config.FormatConfig;

public final class CustomLayoutObject {

    @NonNull public final int objectType;
    @Nullable public final CustomLayoutObjectText textObject;
    @Nullable public final AdContent image;
    @Nullable public final FormatConfig formatConfig;
    @Nullable public final CustomLayoutObjectAnimatedImage animatedImage;
    @Nullable public final CustomLayoutObjectProgressBar progressBar;
    @Nullable public final CustomLayoutObjectCountCircle countCircle;
    @Nullable public final CustomLayoutObjectCarousel carousel;

    /**
     * Every slot is stored as passed. The constructor does not check that exactly one slot is set
     * or that the set slot matches objectType, and the class defines no toString.
     */
    public CustomLayoutObject(
            @NonNull int objectType,
            @Nullable CustomLayoutObjectText textObject,
            @Nullable AdContent image,
            @Nullable FormatConfig formatConfig,
            @Nullable CustomLayoutObjectAnimatedImage animatedImage,
            @Nullable CustomLayoutObjectProgressBar progressBar,
            @Nullable CustomLayoutObjectCountCircle countCircle,
            @Nullable CustomLayoutObjectCarousel carousel) {
        this.objectType = objectType;
        this.textObject = textObject;
        this.image = image;
        this.formatConfig = formatConfig;
        this.animatedImage = animatedImage;
        this.progressBar = progressBar;
        this.countCircle = countCircle;
        this.carousel = carousel;
    }
}
