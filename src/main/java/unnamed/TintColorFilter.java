/*
 * Color filter that tints with one color using SRC_ATOP, so drawn pixels keep their alpha but take
 * that color.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.annotation.ColorInt;

public final class TintColorFilter extends PorterDuffColorFilter {
    public TintColorFilter(@ColorInt int color) {
        super(color, PorterDuff.Mode.SRC_ATOP);
    }
}
