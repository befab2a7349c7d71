/*
 * Static helpers for the end icon button of a Material text input layout. They tint its drawable,
 * map an integer to an ImageView scale type, give old platforms a ripple background, and set
 * focus, click and accessibility flags from its listeners. Both tint methods resolve a stateful
 * tint against the layout's drawable states followed by the button's, then apply the resulting
 * single color. None of the methods keep state.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

public final class TextInputIconHelper {
    public static void applyEndIconTint(@NonNull final TextInputLayout textInputLayout, @NonNull final CheckableImageButton checkableImageButton, ColorStateList tintList, final PorterDuff.Mode mode) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (drawable != null) {
            // Wrapping and mutating gives a drawable whose tint can change without affecting other
            // users of the same drawable.
            drawable = DrawableCompat.wrap(drawable).mutate();
            if (tintList != null && tintList.isStateful()) {
                // Resolve the tint against the layout's and the button's combined drawable states.
                final int[] drawableState = textInputLayout.getDrawableState();
                final int[] drawableState2 = checkableImageButton.getDrawableState();
                final int length = drawableState.length;
                // For example, layout states [a, b] and button states [c] give [a, b, c]; the copy
                // holds the layout states and arraycopy fills in the rest.
                final int[] copy = Arrays.copyOf(drawableState, drawableState.length + drawableState2.length);
                System.arraycopy(drawableState2, 0, copy, length, drawableState2.length);
                // A state set that matches no entry falls back to the list's default color.
                int color = tintList.getColorForState(copy, tintList.getDefaultColor());
                DrawableCompat.setTintList(drawable, ColorStateList.valueOf(color));
            } else {
                // A null or non-stateful list is applied as it is.
                DrawableCompat.setTintList(drawable, tintList);
            }
            if (mode != null) {
                DrawableCompat.setTintMode(drawable, mode);
            }
        }
        // The image is replaced only when wrapping produced a new object; with no drawable both
        // sides are null and nothing is set.
        if (checkableImageButton.getDrawable() != drawable) {
            checkableImageButton.setImageDrawable(drawable);
        }
    }
    
    /**
     * Codes 0 to 3, 5 and 6 map to their scale types; 4 and any other value, such as -1 or 7, fall
     * back to CENTER.
     */
    public static ImageView.ScaleType toScaleType(final int scaleType) {
        switch (scaleType) {
            default: {
                return ImageView.ScaleType.CENTER;
            }
            case 6: {
                return ImageView.ScaleType.CENTER_INSIDE;
            }
            case 5: {
                return ImageView.ScaleType.CENTER_CROP;
            }
            case 3: {
                return ImageView.ScaleType.FIT_END;
            }
            case 2: {
                return ImageView.ScaleType.FIT_CENTER;
            }
            case 1: {
                return ImageView.ScaleType.FIT_START;
            }
            case 0: {
                return ImageView.ScaleType.FIT_XY;
            }
        }
    }
    
    public static void tintEndIconDrawable(@NonNull final TextInputLayout textInputLayout, @NonNull final CheckableImageButton checkableImageButton, final ColorStateList list) {
        final Drawable drawable = checkableImageButton.getDrawable();
        // Unlike applyEndIconTint, this does nothing without a stateful list, and it sets no tint
        // mode.
        if (checkableImageButton.getDrawable() != null && list != null && list.isStateful()) {
            final int[] drawableState = textInputLayout.getDrawableState();
            final int[] drawableState2 = checkableImageButton.getDrawableState();
            final int length = drawableState.length;
            final int[] copy = Arrays.copyOf(drawableState, drawableState.length + drawableState2.length);
            System.arraycopy(drawableState2, 0, copy, length, drawableState2.length);
            final int colorForState = list.getColorForState(copy, list.getDefaultColor());
            final Drawable mutate = DrawableCompat.wrap(drawable).mutate();
            DrawableCompat.setTintList(mutate, ColorStateList.valueOf(colorForState));
            checkableImageButton.setImageDrawable(mutate);
        }
    }
    
    // API 22 and below get a compat ripple background.
    public static void applyLegacyRippleBackground(@NonNull final CheckableImageButton checkableImageButton) {
        if (Build.VERSION.SDK_INT <= 22) {
            final Context context = checkableImageButton.getContext();
            // The ripple is built from 4 dp converted to pixels for this screen.
            final int px = (int)DimensionUtils.dpToPx(4, checkableImageButton.getContext());
            final int[] stateSet = RippleDrawableUtils.STATE_SET;
            checkableImageButton.setBackground(RippleDrawableUtils.Compat.createBackground(px, context));
        }
    }
    
    public static void applyAccessibilityState(@NonNull final CheckableImageButton checkableImageButton, @Nullable final View.OnLongClickListener onLongClickListener) {
        final boolean hasClickListener = ViewCompat.hasOnClickListeners(checkableImageButton);
        boolean focusable = true;
        final boolean hasLongClickListener = onLongClickListener != null;
        // The button stays focusable if it has a click listener or if a long-click listener is
        // given.
        if (hasClickListener || hasLongClickListener) {
            focusable = true;
        }
        else {
            focusable = false;
        }
        checkableImageButton.setFocusable(focusable);
        // Clickable and pressable follow only the click listener, and long-clickable follows only
        // the given listener; for example, a long-click listener alone gives focusable and
        // long-clickable but not clickable.
        checkableImageButton.setClickable(hasClickListener);
        checkableImageButton.setPressable(hasClickListener);
        checkableImageButton.setLongClickable(hasLongClickListener);
        int importance;
        // 1 and 2 are the platform's important-for-accessibility yes and no values, so a button
        // with no listeners is hidden from accessibility services.
        if (focusable) {
            importance = 1;
        }
        else {
            importance = 2;
        }
        ViewCompat.setImportantForAccessibility(checkableImageButton, importance);
    }
}
