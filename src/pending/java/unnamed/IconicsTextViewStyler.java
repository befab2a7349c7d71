/*
 * Reads the IconicsTextView styled attributes once and builds five icon drawables from them: one
 * for all sides and one each for start, top, end and bottom. Each IconAttrs is pointed at the
 * attribute indices for its slot, and build then turns those attributes into a zf1. The all-sides
 * result is passed into every per-side build, and only the four per-side results are stored on the
 * CompoundDrawablesHolder. All five builders share one TypedArray, which is recycled only after
 * the last build.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.RestrictTo;

/**
 * Holds only a static helper; nothing in it uses an instance or state from ViewStylerBase.
 */
@RestrictTo
public final class IconicsTextViewStyler extends ViewStylerBase {
    /**
     * Overwrites all four side fields of drawableHolder on every call with whatever build returns.
     */
    public static void initIconDrawables(Context context, AttributeSet attrs, CompoundDrawablesHolder drawableHolder) {
        // Default style attribute and resource are both 0, so values come only from attrs and the
        // theme.
        TypedArray ta = context.obtainStyledAttributes(attrs, IconicsStyleable.IconicsTextView, 0, 0);
        // Every IconAttrs reads from this same ta, so it must not be recycled until all builds
        // finish.
        IconAttrs allIcons = new IconAttrs(context, ta);
        allIcons.iconIndex = IconicsStyleable.IconicsTextView_iiv_all_icon;
        allIcons.colorIndex = IconicsStyleable.IconicsTextView_iiv_all_color;
        allIcons.sizeIndex = IconicsStyleable.IconicsTextView_iiv_all_size;
        allIcons.paddingIndex = IconicsStyleable.IconicsTextView_iiv_all_padding;
        allIcons.contourColorIndex = IconicsStyleable.IconicsTextView_iiv_all_contour_color;
        allIcons.contourWidthIndex = IconicsStyleable.IconicsTextView_iiv_all_contour_width;
        allIcons.backgroundColorIndex = IconicsStyleable.IconicsTextView_iiv_all_background_color;
        allIcons.cornerRadiusIndex = IconicsStyleable.IconicsTextView_iiv_all_corner_radius;
        allIcons.backgroundContourColorIndex = IconicsStyleable.IconicsTextView_iiv_all_background_contour_color;
        allIcons.backgroundContourWidthIndex = IconicsStyleable.IconicsTextView_iiv_all_background_contour_width;
        // Built with a null base and not stored itself; it only feeds the per-side builds below.
        zf1 allDrawable = allIcons.build(null, false);
        IconAttrs startIcon = new IconAttrs(context, ta);
        // Same ten index assignments as for the all-sides builder, pointed at the start
        // attributes; when adding an attribute, set it for every slot.
        startIcon.iconIndex = IconicsStyleable.IconicsTextView_iiv_start_icon;
        startIcon.colorIndex = IconicsStyleable.IconicsTextView_iiv_start_color;
        startIcon.sizeIndex = IconicsStyleable.IconicsTextView_iiv_start_size;
        startIcon.paddingIndex = IconicsStyleable.IconicsTextView_iiv_start_padding;
        startIcon.contourColorIndex = IconicsStyleable.IconicsTextView_iiv_start_contour_color;
        startIcon.contourWidthIndex = IconicsStyleable.IconicsTextView_iiv_start_contour_width;
        startIcon.backgroundColorIndex = IconicsStyleable.IconicsTextView_iiv_start_background_color;
        startIcon.cornerRadiusIndex = IconicsStyleable.IconicsTextView_iiv_start_corner_radius;
        startIcon.backgroundContourColorIndex = IconicsStyleable.IconicsTextView_iiv_start_background_contour_color;
        startIcon.backgroundContourWidthIndex = IconicsStyleable.IconicsTextView_iiv_start_background_contour_width;
        // allDrawable is passed in, so a side's result can depend on the iiv_all_* attributes as
        // well as its own.
        drawableHolder.startDrawable = startIcon.build(allDrawable, false);
        IconAttrs topIcon = new IconAttrs(context, ta);
        topIcon.iconIndex = IconicsStyleable.IconicsTextView_iiv_top_icon;
        topIcon.colorIndex = IconicsStyleable.IconicsTextView_iiv_top_color;
        topIcon.sizeIndex = IconicsStyleable.IconicsTextView_iiv_top_size;
        topIcon.paddingIndex = IconicsStyleable.IconicsTextView_iiv_top_padding;
        topIcon.contourColorIndex = IconicsStyleable.IconicsTextView_iiv_top_contour_color;
        topIcon.contourWidthIndex = IconicsStyleable.IconicsTextView_iiv_top_contour_width;
        topIcon.backgroundColorIndex = IconicsStyleable.IconicsTextView_iiv_top_background_color;
        topIcon.cornerRadiusIndex = IconicsStyleable.IconicsTextView_iiv_top_corner_radius;
        topIcon.backgroundContourColorIndex = IconicsStyleable.IconicsTextView_iiv_top_background_contour_color;
        topIcon.backgroundContourWidthIndex = IconicsStyleable.IconicsTextView_iiv_top_background_contour_width;
        drawableHolder.topDrawable = topIcon.build(allDrawable, false);
        IconAttrs endIcon = new IconAttrs(context, ta);
        endIcon.iconIndex = IconicsStyleable.IconicsTextView_iiv_end_icon;
        endIcon.colorIndex = IconicsStyleable.IconicsTextView_iiv_end_color;
        endIcon.sizeIndex = IconicsStyleable.IconicsTextView_iiv_end_size;
        endIcon.paddingIndex = IconicsStyleable.IconicsTextView_iiv_end_padding;
        endIcon.contourColorIndex = IconicsStyleable.IconicsTextView_iiv_end_contour_color;
        endIcon.contourWidthIndex = IconicsStyleable.IconicsTextView_iiv_end_contour_width;
        endIcon.backgroundColorIndex = IconicsStyleable.IconicsTextView_iiv_end_background_color;
        endIcon.cornerRadiusIndex = IconicsStyleable.IconicsTextView_iiv_end_corner_radius;
        endIcon.backgroundContourColorIndex = IconicsStyleable.IconicsTextView_iiv_end_background_contour_color;
        endIcon.backgroundContourWidthIndex = IconicsStyleable.IconicsTextView_iiv_end_background_contour_width;
        drawableHolder.endDrawable = endIcon.build(allDrawable, false);
        IconAttrs bottomIcon = new IconAttrs(context, ta);
        bottomIcon.iconIndex = IconicsStyleable.IconicsTextView_iiv_bottom_icon;
        bottomIcon.colorIndex = IconicsStyleable.IconicsTextView_iiv_bottom_color;
        bottomIcon.sizeIndex = IconicsStyleable.IconicsTextView_iiv_bottom_size;
        bottomIcon.paddingIndex = IconicsStyleable.IconicsTextView_iiv_bottom_padding;
        bottomIcon.contourColorIndex = IconicsStyleable.IconicsTextView_iiv_bottom_contour_color;
        bottomIcon.contourWidthIndex = IconicsStyleable.IconicsTextView_iiv_bottom_contour_width;
        bottomIcon.backgroundColorIndex = IconicsStyleable.IconicsTextView_iiv_bottom_background_color;
        bottomIcon.cornerRadiusIndex = IconicsStyleable.IconicsTextView_iiv_bottom_corner_radius;
        bottomIcon.backgroundContourColorIndex = IconicsStyleable.IconicsTextView_iiv_bottom_background_contour_color;
        bottomIcon.backgroundContourWidthIndex = IconicsStyleable.IconicsTextView_iiv_bottom_background_contour_width;
        // Bottom is the last slot filled, so ta can be released once this returns.
        drawableHolder.bottomDrawable = bottomIcon.build(allDrawable, false);
        // Returns the TypedArray to the system pool; reading from ta after this is invalid.
        ta.recycle();
    }
}
