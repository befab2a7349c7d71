/*
 * Describes one clickable area of a custom layout: a click type code, a rectangle from x, y, width
 * and height, a stacking order, and an optional condition and target URL. Instances are immutable
 * once built.
 */
package com.elvovia.ad.internal.ad.custom_layout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CustomLayoutClickConfig {

    @NonNull public final int clickType;
    public final int x;
    public final int y;
    public final int zIndex;
    public final int width;
    public final int height;
    @Nullable public final CustomLayoutCondition condition;
    @Nullable public final String url;

    /**
     * All geometry is stored exactly as passed. Nothing checks for negative sizes or keeps the
     * area inside the layout's width and height.
     */
    public CustomLayoutClickConfig(
            @NonNull int clickType,
            int x,
            int y,
            int zIndex,
            int width,
            int height,
            @Nullable CustomLayoutCondition condition,
            @Nullable String url) {
        this.clickType = clickType;
        this.x = x;
        this.y = y;
        this.zIndex = zIndex;
        this.width = width;
        this.height = height;
        this.condition = condition;
        this.url = url;
    }

    @NonNull
    @Override
    public String toString() {
        // The click type prints through ClickType.nameOf. An absent condition or URL prints as
        // "null".
        return "CustomLayoutClickConfig{" +
                "clickType=" + ClickType.nameOf(clickType) +
                ", x=" + x +
                ", y=" + y +
                ", zIndex=" + zIndex +
                ", width=" + width +
                ", height=" + height +
                ", condition=" + condition +
                ", url=" + url +
                '}';
    }
}
