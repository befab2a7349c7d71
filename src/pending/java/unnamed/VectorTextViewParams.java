/*
 * Holds compound drawable settings for a text view: a resource id and a loaded drawable for each
 * of the four sides, and an RTL flag. It also holds padding given directly or as a resource, icon
 * width and height, a tint color, and width, height and square-size resources. The mask
 * constructor nulls chosen arguments, and the no-argument constructor nulls all of them. equals,
 * hashCode and toString all read the same 17 fields, including the mutable drawables and flag, so
 * changing those changes both equality and hash.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class VectorTextViewParams {
    /**
     * Side resource ids; mutable, and null when their mask bit is set or null was passed.
     */
    public Integer drawableStartRes;
    public Integer drawableEndRes;
    public Integer drawableBottomRes;
    public Integer drawableTopRes;
    /**
     * Loaded side drawables; no constructor sets them, so they stay null until assigned.
     */
    public Drawable drawableStart;
    public Drawable drawableEnd;
    public Drawable drawableBottom;
    public Drawable drawableTop;
    /**
     * Mutable direction flag, false after construction.
     */
    public boolean isRtlLayout;
    /**
     * The remaining eight values are final and fixed at construction.
     */
    public final Integer compoundDrawablePadding;
    public final Integer iconWidth;
    public final Integer iconHeight;
    public final Integer compoundDrawablePaddingRes;
    public final Integer tintColor;
    public final Integer widthRes;
    public final Integer heightRes;
    public final Integer squareSizeRes;

    public VectorTextViewParams() {
        // 131071 is 0x1FFFF, bits 0 to 16, which includes every bit the mask constructor tests, so
        // every field starts null or false.
        this(null, null, null, null, null, null, null, null, null, null, null, null, 131071);
    }

    // A set bit in defaultsMask makes the matching argument fall back to null.
    public VectorTextViewParams(Integer drawableStartRes, Integer drawableEndRes, Integer drawableBottomRes,
            Integer drawableTopRes, Integer compoundDrawablePadding, Integer iconWidth, Integer iconHeight,
            Integer compoundDrawablePaddingRes, Integer tintColor, Integer widthRes, Integer heightRes,
            Integer squareSizeRes, int defaultsMask) {
        // Bits 0 to 3 (1, 2, 4, 8) guard the four resource ids; e.g. mask 0x5 nulls
        // drawableStartRes and drawableBottomRes and keeps the other arguments. Bits 4 to 8 are
        // never tested.
        this.drawableStartRes = (defaultsMask & 1) != 0 ? null : drawableStartRes;
        this.drawableEndRes = (defaultsMask & 2) != 0 ? null : drawableEndRes;
        this.drawableBottomRes = (defaultsMask & 4) != 0 ? null : drawableBottomRes;
        this.drawableTopRes = (defaultsMask & 8) != 0 ? null : drawableTopRes;
        // The drawables and RTL flag have no matching arguments and always start null and false.
        this.drawableStart = null;
        this.drawableEnd = null;
        this.drawableBottom = null;
        this.drawableTop = null;
        this.isRtlLayout = false;
        // Bits 9 to 16, 0x200 through 0x10000, guard the last eight arguments in order, so 0x10000
        // alone nulls only squareSizeRes.
        this.compoundDrawablePadding = (defaultsMask & 0x200) != 0 ? null : compoundDrawablePadding;
        this.iconWidth = (defaultsMask & 0x400) != 0 ? null : iconWidth;
        this.iconHeight = (defaultsMask & 0x800) != 0 ? null : iconHeight;
        this.compoundDrawablePaddingRes = (defaultsMask & 0x1000) != 0 ? null : compoundDrawablePaddingRes;
        this.tintColor = (defaultsMask & 0x2000) != 0 ? null : tintColor;
        this.widthRes = (defaultsMask & 0x4000) != 0 ? null : widthRes;
        this.heightRes = (defaultsMask & 0x8000) != 0 ? null : heightRes;
        this.squareSizeRes = (defaultsMask & 0x10000) != 0 ? null : squareSizeRes;
    }

    @Override
    public final boolean equals(Object other) {
        // Checks identity first, then type, then each field in declaration order, returning false
        // at the first mismatch.
        if (this == other) {
            return true;
        }
        if (!(other instanceof VectorTextViewParams)) {
            return false;
        }
        VectorTextViewParams params = (VectorTextViewParams) other;
        if (!EqualityUtils.areEqual(drawableStartRes, params.drawableStartRes)) {
            return false;
        }
        if (!EqualityUtils.areEqual(drawableEndRes, params.drawableEndRes)) {
            return false;
        }
        if (!EqualityUtils.areEqual(drawableBottomRes, params.drawableBottomRes)) {
            return false;
        }
        if (!EqualityUtils.areEqual(drawableTopRes, params.drawableTopRes)) {
            return false;
        }
        if (!EqualityUtils.areEqual(drawableStart, params.drawableStart)) {
            return false;
        }
        if (!EqualityUtils.areEqual(drawableEnd, params.drawableEnd)) {
            return false;
        }
        if (!EqualityUtils.areEqual(drawableBottom, params.drawableBottom)) {
            return false;
        }
        if (!EqualityUtils.areEqual(drawableTop, params.drawableTop)) {
            return false;
        }
        // The primitive flag is compared with != rather than through EqualityUtils.
        if (isRtlLayout != params.isRtlLayout) {
            return false;
        }
        if (!EqualityUtils.areEqual(compoundDrawablePadding, params.compoundDrawablePadding)) {
            return false;
        }
        if (!EqualityUtils.areEqual(iconWidth, params.iconWidth)) {
            return false;
        }
        if (!EqualityUtils.areEqual(iconHeight, params.iconHeight)) {
            return false;
        }
        if (!EqualityUtils.areEqual(compoundDrawablePaddingRes, params.compoundDrawablePaddingRes)) {
            return false;
        }
        if (!EqualityUtils.areEqual(tintColor, params.tintColor)) {
            return false;
        }
        if (!EqualityUtils.areEqual(widthRes, params.widthRes)) {
            return false;
        }
        if (!EqualityUtils.areEqual(heightRes, params.heightRes)) {
            return false;
        }
        if (!EqualityUtils.areEqual(squareSizeRes, params.squareSizeRes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the same 17 fields in the same order as equals with multiplier 31, counting nulls
        // as 0; the default instance, all null and false, hashes to 0.
        int result = drawableStartRes == null ? 0 : drawableStartRes.hashCode();
        result = result * 31 + (drawableEndRes == null ? 0 : drawableEndRes.hashCode());
        result = result * 31 + (drawableBottomRes == null ? 0 : drawableBottomRes.hashCode());
        result = result * 31 + (drawableTopRes == null ? 0 : drawableTopRes.hashCode());
        result = result * 31 + (drawableStart == null ? 0 : drawableStart.hashCode());
        result = result * 31 + (drawableEnd == null ? 0 : drawableEnd.hashCode());
        result = result * 31 + (drawableBottom == null ? 0 : drawableBottom.hashCode());
        result = result * 31 + (drawableTop == null ? 0 : drawableTop.hashCode());
        // The flag contributes 1 when true and 0 when false.
        result = result * 31 + (isRtlLayout ? 1 : 0);
        result = result * 31 + (compoundDrawablePadding == null ? 0 : compoundDrawablePadding.hashCode());
        result = result * 31 + (iconWidth == null ? 0 : iconWidth.hashCode());
        result = result * 31 + (iconHeight == null ? 0 : iconHeight.hashCode());
        result = result * 31 + (compoundDrawablePaddingRes == null ? 0 : compoundDrawablePaddingRes.hashCode());
        result = result * 31 + (tintColor == null ? 0 : tintColor.hashCode());
        result = result * 31 + (widthRes == null ? 0 : widthRes.hashCode());
        result = result * 31 + (heightRes == null ? 0 : heightRes.hashCode());
        // With only squareSizeRes set to 7 and everything else null or false, every earlier step
        // yields 0 and the hash is 7.
        return result * 31 + (squareSizeRes == null ? 0 : squareSizeRes.hashCode());
    }

    @Override
    public final String toString() {
        // Lists all 17 fields in declaration order, e.g. drawableStartRes=null for a default
        // instance.
        return "VectorTextViewParams(drawableStartRes=" + drawableStartRes + ", drawableEndRes=" + drawableEndRes
                + ", drawableBottomRes=" + drawableBottomRes + ", drawableTopRes=" + drawableTopRes
                + ", drawableStart=" + drawableStart + ", drawableEnd=" + drawableEnd + ", drawableBottom="
                + drawableBottom + ", drawableTop=" + drawableTop + ", isRtlLayout=" + isRtlLayout
                + ", compoundDrawablePadding=" + compoundDrawablePadding + ", iconWidth=" + iconWidth
                + ", iconHeight=" + iconHeight + ", compoundDrawablePaddingRes=" + compoundDrawablePaddingRes
                + ", tintColor=" + tintColor + ", widthRes=" + widthRes + ", heightRes=" + heightRes
                + ", squareSizeRes=" + squareSizeRes + ")";
    }
}
