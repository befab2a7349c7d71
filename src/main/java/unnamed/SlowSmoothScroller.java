/*
 * Smooth scroller that moves more slowly than the LinearSmoothScroller default.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SlowSmoothScroller extends LinearSmoothScroller {
    // time per pixel, scaled by screen density
    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Returns milliseconds per pixel from 100 ms per inch, four times the library's 25; at 420
        // dpi that is 100/420 ≈ 0.24 ms per pixel.
        return 100.0f / displayMetrics.densityDpi;
    }

    public SlowSmoothScroller(Context context) {
        super(context);
    }
}
