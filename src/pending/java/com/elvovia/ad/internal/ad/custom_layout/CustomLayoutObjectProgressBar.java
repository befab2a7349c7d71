/*
 * Pairs the foreground and background images of a progress bar element, both marked required. They
 * are stored unchanged, and toString prints each through AdContent's own string form.
 */
package com.elvovia.ad.internal.ad.custom_layout;

import androidx.annotation.NonNull;

import com.elvovia.ad.internal.ad.AdContent;

public final class CustomLayoutObjectProgressBar {
    @NonNull
    public final AdContent foregroundImage;
    @NonNull
    public final AdContent backgroundImage;

    public CustomLayoutObjectProgressBar(
            @NonNull AdContent foregroundImage,
            @NonNull AdContent backgroundImage) {
        this.foregroundImage = foregroundImage;
        this.backgroundImage = backgroundImage;
    }

    @NonNull
    @Override
    public String toString() {
        return "CustomLayoutObjectProgressBar{" +
                "foregroundImage=" + foregroundImage +
                ", backgroundImage=" + backgroundImage +
                '}';
    }
}
