package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.RestrictTo;
import androidx.core.widget.TextViewCompat;

/**
 * Holds {@link IconicsDrawable}s ready to be applied onto a {@link TextView} (e.g., as
 * compound drawables).
 */
@RestrictTo
public final class CompoundDrawablesHolder {

    public IconicsDrawable startDrawable;
    public IconicsDrawable topDrawable;
    public IconicsDrawable endDrawable;
    public IconicsDrawable bottomDrawable;

    /**
     * Applies the drawables (if present) onto/over the {@link TextView}'s current relative compound
     * drawables for the start, top, end, and bottom, respectively.
     */
    public final void applyDrawables(TextView textView) {
        // The array order is start, top, end, bottom; start and end swap sides under right-to-left
        // layout.
        Drawable[] toApply = TextViewCompat.getCompoundDrawablesRelative(textView);
        // A null field keeps the current drawable, so a side can be replaced but never cleared
        // here.
        toApply[0] = startDrawable == null ? toApply[0] : startDrawable;
        toApply[1] = topDrawable == null ? toApply[1] : topDrawable;
        toApply[2] = endDrawable == null ? toApply[2] : endDrawable;
        toApply[3] = bottomDrawable == null ? toApply[3] : bottomDrawable;

        TextViewCompat.g(
                textView,
                toApply[0],
                toApply[1],
                toApply[2],
                toApply[3]);
    }
}
