/*
 * Connects a Drawable's callbacks to an AnimatedDrawablePainter. Invalidation bumps the painter's
 * tick and refreshes its intrinsic size, while frame scheduling and unscheduling go through the
 * Handler held in DrawablePainterSupport.mainHandler.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import androidx.compose.ui.geometry.Size;

public final class DrawableCallbackAdapter implements Drawable.Callback {
    public final AnimatedDrawablePainter painter;

    public DrawableCallbackAdapter(AnimatedDrawablePainter painter) {
        this.painter = painter;
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void invalidateDrawable(Drawable drawable) {
        Intrinsics.f(drawable, "d");
        AnimatedDrawablePainter painter = this.painter;
        // Bumping the tick makes the painter redraw.
        painter.invalidateTick.setValue(Integer.valueOf(((Number) painter.invalidateTick.getValue()).intValue() + 1));
        // Measures the painter's own drawable, not the argument, so the size follows
        // painter.drawable.
        Size size = new Size(DrawablePainterSupport.intrinsicSizeOf(painter.drawable));
        painter.intrinsicSize.setValue(size);
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
        // The when argument j is an uptimeMillis timestamp, which is what postAtTime expects, so
        // the frame runs at the requested time.
        Intrinsics.f(drawable, "d");
        Intrinsics.f(runnable, "what");
        ((Handler) DrawablePainterSupport.mainHandler.getValue()).postAtTime(runnable, j);
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        // removeCallbacks drops every pending post of this runnable on that handler.
        Intrinsics.f(drawable, "d");
        Intrinsics.f(runnable, "what");
        ((Handler) DrawablePainterSupport.mainHandler.getValue()).removeCallbacks(runnable);
    }
}
