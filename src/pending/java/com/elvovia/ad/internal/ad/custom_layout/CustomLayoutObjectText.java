/*
 * Describes a text element: the string, its text and background colors, an alignment code, a frame
 * flag, an optional font size, and the isTvsHack flag with its spacing value. The constructor
 * turns the nullable Boolean inputs into plain booleans with opposite defaults, so callers can
 * read the flags without null checks.
 */
package com.elvovia.ad.internal.ad.custom_layout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CustomLayoutObjectText {

    @NonNull public final String text;
    @NonNull public final String textColorArgb;
    @NonNull public final String backgroundColorArgb;
    @NonNull public final int gravity;
    public final boolean isRenderFrame;
    public final boolean isTvsHack;
    @Nullable public final Integer fontSize;
    @Nullable public final Integer tvsHackHorizontalSpace;

    /**
     * fontSize and tvsHackHorizontalSpace stay null when unset, so readers must supply their own
     * fallback for them.
     */
    public CustomLayoutObjectText(
            @NonNull String text,
            @NonNull String textColorArgb,
            @NonNull String backgroundColorArgb,
            @Nullable int gravity,
            @Nullable Boolean isRenderFrame,
            @Nullable Boolean isTvsHack,
            @Nullable Integer fontSize,
            @Nullable Integer tvsHackHorizontalSpace) {
        this.text = text;
        this.textColorArgb = textColorArgb;
        this.backgroundColorArgb = backgroundColorArgb;
        // 未指定 (0) の場合は既定値 1 を使う
        if (gravity != 0) {
            this.gravity = gravity;
        } else {
            this.gravity = 1;
        }
        // A missing frame flag means true. Null or true gives true, and only an explicit false
        // turns framing off.
        this.isRenderFrame = isRenderFrame == null || isRenderFrame;
        // The default here is the reverse. Null gives false, and only an explicit true sets the
        // flag.
        this.isTvsHack = isTvsHack != null && isTvsHack;
        this.fontSize = fontSize;
        this.tvsHackHorizontalSpace = tvsHackHorizontalSpace;
    }

    @NonNull
    @Override
    public String toString() {
        // isTvsHack is not included, so two texts that differ only in that flag log the same way.
        // The gravity code prints through TextGravity.nameOf.
        return "CustomLayoutObjectText{" +
                "text='" + text + '\'' +
                ", textColorArgb='" + textColorArgb + '\'' +
                ", backgroundColorArgb='" + backgroundColorArgb + '\'' +
                ", gravity='" + TextGravity.nameOf(gravity) + '\'' +
                ", isRenderFrame='" + isRenderFrame + '\'' +
                ", fontSize='" + fontSize + '\'' +
                ", tvsHackHorizontalSpace=" + tvsHackHorizontalSpace +
                '}';
    }
}
