/*
 * Places one CustomLayoutObject in a custom layout with a position, a size, a stacking order, an
 * optional display condition and an opacity value.
 */
package com.elvovia.ad.internal.ad.custom_layout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CustomLayoutPlacement {

    @NonNull public final CustomLayoutObject object;
    public final int x;
    public final int y;
    public final int zIndex;
    public final int width;
    public final int height;
    @Nullable public final CustomLayoutCondition condition;
    public final int opacity;

    /**
     * Opacity and geometry are stored as passed, with no range check. Because no toString is
     * defined, a placement logs in Object's default form.
     */
    public CustomLayoutPlacement(
            @NonNull CustomLayoutObject object,
            int x,
            int y,
            int zIndex,
            int width,
            int height,
            @Nullable CustomLayoutCondition condition,
            @Nullable int opacity) {
        this.object = object;
        this.x = x;
        this.y = y;
        this.zIndex = zIndex;
        this.width = width;
        this.height = height;
        this.condition = condition;
        this.opacity = opacity;
    }
}
