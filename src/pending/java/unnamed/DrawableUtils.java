/*
 * Drawable helpers: a main-thread Handler created lazily without locking, and conversion of a
 * drawable's intrinsic size.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;

public final class DrawableUtils {
    public static final Lazy mainHandler = LazyKt.lazy(LazyThreadSafetyMode.NONE, MainHandlerFactory.INSTANCE);

    public static final long toSize(Drawable drawable) {
        // A negative intrinsic width or height, such as -1 for drawables without one, yields
        // Size.d. Otherwise both dimensions go to SizeKt.a.
        return (drawable.getIntrinsicWidth() < 0 || drawable.getIntrinsicHeight() < 0) 
            ? Size.d 
            : SizeKt.a(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }
}
