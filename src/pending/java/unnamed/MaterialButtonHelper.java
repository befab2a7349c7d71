/*
 * Builds and updates a MaterialButton's background from the fields held here.
 * updateInternalBackground makes a tinted background shape with a surface shape beneath it, insets
 * both by the four insets, adds a ripple or plain mask layer, and stores the result in
 * layerDrawable. getLayer and getStrokeDrawable index into layerDrawable and return null until a
 * background exists. The setters either rebuild the background or update those layers in place,
 * keeping the button's padding across a rebuild.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.ChecksSdkIntAtLeast;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class MaterialButtonHelper
{
    public static final boolean IS_LOLLIPOP;
    @ChecksSdkIntAtLeast
    public static final boolean IS_LOLLIPOP_OR_ABOVE;
    @Nullable
    public ColorStateList backgroundTintList;
    public int cornerRadius;
    public int elevation;
    public boolean hasCompatShadow;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public boolean isEnabled = true;
    public boolean isPressed = false;
    /**
     * While true, setInsets does not rebuild and setShapeAppearance updates the existing layers
     * instead.
     */
    public boolean isUpdatingBackground = false;
    /**
     * Holds the RippleDrawable itself on the ripple branch, or on the other branch the three-layer
     * stack that the inset wraps.
     */
    public LayerDrawable layerDrawable;
    public final MaterialButton materialButton;
    @Nullable
    public Drawable maskDrawable;
    @NonNull
    public ShapeAppearanceModel shapeAppearanceModel;
    @Nullable
    public ColorStateList strokeColor;
    public int strokeWidth;
    @Nullable
    public PorterDuff.Mode tintMode;
    /**
     * When false, the surface layer receives ColorStateList.valueOf(0) instead of the colorSurface
     * attribute's colour.
     */
    public boolean useSurfaceColor = false;
    @Nullable
    public ColorStateList rippleColor;
    
    // Layer 0 is the surface-color layer, layer 1 the background.
    @Nullable
    public final MaterialShapeDrawable getLayer(final boolean surface) {
        // On the ripple branch, ripple layer 0 is the inset, and the indices are read from the
        // stack inside it; otherwise they are read from layerDrawable directly. Before any
        // background is built the result is null.
        final LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            if (MaterialButtonHelper.IS_LOLLIPOP_OR_ABOVE) {
                return (MaterialShapeDrawable)((LayerDrawable)((InsetDrawable)this.layerDrawable.getDrawable(0)).getDrawable()).getDrawable(!surface ? 1 : 0);
            }
            return (MaterialShapeDrawable)this.layerDrawable.getDrawable(!surface ? 1 : 0);
        }
        return null;
    }
    
    /**
     * With more than two layers the third layer is returned, with exactly two the second, and with
     * fewer null.
     */
    @Nullable
    public final StrokeDrawable getStrokeDrawable() {
        final LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            if (this.layerDrawable.getNumberOfLayers() > 2) {
                return (StrokeDrawable)this.layerDrawable.getDrawable(2);
            }
            return (StrokeDrawable)this.layerDrawable.getDrawable(1);
        }
        return null;
    }
    
    public final void updateInternalBackground() {
        // The tint list is always applied, but the tint mode only when set, so a null mode leaves
        // the drawable's default.
        final MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(this.shapeAppearanceModel);
        shapeDrawable.k(this.materialButton.getContext());
        DrawableCompat.setTintList(shapeDrawable, this.backgroundTintList);
        final PorterDuff.Mode tintMode = this.tintMode;
        if (tintMode != null) {
            DrawableCompat.setTintMode(shapeDrawable, tintMode);
        }
        shapeDrawable.t((float)this.strokeWidth);
        shapeDrawable.s(this.strokeColor);
        // The surface shape is tinted with 0 and given the same strokeWidth value as the
        // background shape.
        final MaterialShapeDrawable shapeDrawable2 = new MaterialShapeDrawable(this.shapeAppearanceModel);
        shapeDrawable2.setTint(0);
        final float strokeWidth = (float)this.strokeWidth;
        int surfaceColor;
        if (this.useSurfaceColor) {
            surfaceColor = CharClassifier.getColor(AttrIds.colorSurface, this.materialButton);
        }
        else {
            surfaceColor = 0;
        }
        shapeDrawable2.t(strokeWidth);
        shapeDrawable2.s(ColorStateList.valueOf(surfaceColor));
        Drawable background;
        // IS_LOLLIPOP_OR_ABOVE is fixed at true in the static block, so this ripple branch is the
        // one taken.
        if (MaterialButtonHelper.IS_LOLLIPOP_OR_ABOVE) {
            DrawableCompat.m(this.maskDrawable = new MaterialShapeDrawable(this.shapeAppearanceModel), -1);
            final RippleDrawable rippleDrawable = new RippleDrawable(ColorStateListUtils.sanitizeRippleColor(this.rippleColor), new InsetDrawable(new LayerDrawable(new Drawable[] { shapeDrawable2, shapeDrawable }), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.maskDrawable);
            background = rippleDrawable;
            this.layerDrawable = rippleDrawable;
        }
        else {
            DrawableCompat.setTintList(this.maskDrawable = new InsetShapeDrawable(this.shapeAppearanceModel), ColorStateListUtils.sanitizeRippleColor(this.rippleColor));
            background = new InsetDrawable(this.layerDrawable = new LayerDrawable(new Drawable[] { shapeDrawable2, shapeDrawable, this.maskDrawable }), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        }
        // The layer lookup below relies on layerDrawable having just been assigned above.
        this.materialButton.setInternalBackground(background);
        final MaterialShapeDrawable layer = this.getLayer(false);
        if (layer != null) {
            // Elevation and the button's current drawable state are copied onto the new background
            // shape.
            layer.m(this.elevation);
            layer.setState(this.materialButton.getDrawableState());
        }
    }
    
    public final void updateTintAndStroke() {
        // Updates the existing layers without rebuilding. With no background both lookups are null
        // and nothing changes, and the surface layer is only touched when the background layer
        // exists.
        final MaterialShapeDrawable layer = this.getLayer(false);
        final MaterialShapeDrawable layer2 = this.getLayer(true);
        if (layer != null) {
            layer.t((float)this.strokeWidth);
            layer.s(this.strokeColor);
            if (layer2 != null) {
                int surfaceColor;
                if (this.useSurfaceColor) {
                    surfaceColor = CharClassifier.getColor(AttrIds.colorSurface, (View)this.materialButton);
                }
                else {
                    surfaceColor = 0;
                }
                layer2.t((float)this.strokeWidth);
                layer2.s(ColorStateList.valueOf(surfaceColor));
            }
        }
    }
    
    public MaterialButtonHelper(final MaterialButton materialButton, @NonNull final ShapeAppearanceModel shapeAppearanceModel) {
        this.materialButton = materialButton;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }
    
    public final void setShapeAppearance(@NonNull final ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
        // On SDK 22 and below, unless isUpdatingBackground is set, the whole background is rebuilt
        // with the new model. Otherwise the model is pushed into each existing layer and the
        // stroke drawable, skipping any that are null.
        if (MaterialButtonHelper.IS_LOLLIPOP && !this.isUpdatingBackground) {
            final MaterialButton materialButton = this.materialButton;
            // These four padding values are read before the rebuild and passed back to
            // ViewCompat.p0 after it, so the rebuild leaves the padding as it was.
            final int paddingStart = ViewCompat.x((View)materialButton);
            final int paddingTop = materialButton.getPaddingTop();
            final int paddingEnd = ViewCompat.w((View)materialButton);
            final int paddingBottom = materialButton.getPaddingBottom();
            this.updateInternalBackground();
            ViewCompat.p0((View)materialButton, paddingStart, paddingTop, paddingEnd, paddingBottom);
            return;
        }
        if (this.getLayer(false) != null) {
            this.getLayer(false).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (this.getLayer(true) != null) {
            this.getLayer(true).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (this.getStrokeDrawable() != null) {
            this.getStrokeDrawable().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }
    
    /**
     * The new insets are stored before the rebuild so that it uses them. Top and bottom padding
     * then shift by the inset change: an old top inset of 6, a new one of 10 and top padding of 20
     * give 24. The shift happens even when the rebuild is skipped.
     */
    public final void setInsets(@Dimension final int insetTop, @Dimension final int insetBottom) {
        final MaterialButton materialButton = this.materialButton;
        final int paddingStart = ViewCompat.x((View)materialButton);
        final int paddingTop = materialButton.getPaddingTop();
        final int paddingEnd = ViewCompat.w((View)materialButton);
        final int paddingBottom = materialButton.getPaddingBottom();
        final int insetTop2 = this.insetTop;
        final int insetBottom2 = this.insetBottom;
        this.insetBottom = insetBottom;
        this.insetTop = insetTop;
        if (!this.isUpdatingBackground) {
            this.updateInternalBackground();
        }
        ViewCompat.p0((View)materialButton, paddingStart, paddingTop + insetTop - insetTop2, paddingEnd, paddingBottom + insetBottom - insetBottom2);
    }
    
    static {
        // IS_LOLLIPOP_OR_ABOVE is constant true, while IS_LOLLIPOP is true only for SDK 22 and
        // below.
        final int sdkInt = Build.VERSION.SDK_INT;
        IS_LOLLIPOP_OR_ABOVE = true;
        IS_LOLLIPOP = sdkInt <= 22;
    }
}
