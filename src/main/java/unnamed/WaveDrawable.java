/*
 * Fills a curved wave along one edge of the drawable's bounds in one paint color, with the edge
 * chosen by a Gravity constant. buildPath rebuilds the shape on every bounds change, and draw
 * builds it first only if none exists yet. Alpha, color and color filter all go to the shared
 * paint, and getOpacity is worked out from that paint rather than from the ColorDrawable state.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class WaveDrawable extends ColorDrawable {
    /**
     * Only LEFT, RIGHT, TOP and BOTTOM produce a shape; other values leave the path empty.
     */
    public final int gravity;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Path path;

    public WaveDrawable(@ColorInt final int color, final int gravity) {
        super();

        this.gravity = gravity;

        paint.setColor(color);
    }

    public synchronized void buildPath(Rect bounds) {
        path = new Path();

        // 5% of each side, in whole pixels
        float w = bounds.width() * 5 / 100;
        // Integer division runs before the conversion to float: bounds of 400x200 give w = 20 and
        // h = 10, while a 30-pixel side gives 1, not 1.5.
        float h = bounds.height() * 5 / 100;

        switch (gravity) {
            case Gravity.LEFT: {
                // With h = 10, x is 25, so for w = 20 the first curve ends at (x2, x1) = (200,
                // 75), with its control point at (5, 50).
                float x = h * 2.5F;
                float x1 = x * 3, y1 = x * 2;
                float x2 = w * 10, x3 = w / 4.0F;

                path.moveTo(0, 0);
                path.cubicTo(0, 0, x3, y1, x2, x1);
                // The control point at 1.5 times the width pulls the middle curve past x2 before
                // it comes back 75 pixels above the bottom.
                path.cubicTo(x2, x1, bounds.width() * 1.5F, bounds.height() / 2, x2, bounds.height() - x1);
                path.cubicTo(x2, bounds.height() - x1, x3, bounds.height() - y1, 0, bounds.height());
                break;
            }
            case Gravity.RIGHT: {
                float x = h * 2.5F;
                float x1 = x * 3, y1 = x * 2;
                float x2 = bounds.width() - w / 4.0F;
                float x3 = bounds.width() - w * 10.0F;

                path.moveTo(bounds.width(), 0);
                path.cubicTo(bounds.width(), 0, x2, y1, x3, x1);
                // Since x3 is half the width, -x3 mirrors the left case's control point at 1.5
                // times the width across the bounds.
                path.cubicTo(x3, x1, -x3, bounds.height() / 2, x3, bounds.height() - x1);
                path.cubicTo(x3, bounds.height() - x1, x2, bounds.height() - y1, bounds.width(), bounds.height());
                break;
            }
            case Gravity.BOTTOM: {
                float x = w * 2.5F;
                float x1 = x * 3, y1 = x * 2;
                float x2 = bounds.height() - h / 4.0F;
                float y2 = bounds.height() - h * 10.0F;

                path.moveTo(0, bounds.height());
                path.cubicTo(0, bounds.height(), y1, x2, x1, y2);
                path.cubicTo(x1, y2, bounds.width() / 2, -y2, bounds.width() - x1, y2);
                path.cubicTo(bounds.width() - x1, y2, bounds.width() - y1, x2, bounds.width(), bounds.height());
                break;
            }
            case Gravity.TOP: {
                float x = w * 2.5F;
                float x1 = x * 3, y1 = x * 2;
                float x2 = bounds.height() * 1.5F;
                float y2 = h * 10;
                float y3 = h / 4.0F;

                path.moveTo(0, 0);
                path.cubicTo(0, 0, y1, y3, x1, y2);
                path.cubicTo(x1, y2, bounds.width() / 2, x2, bounds.width() - x1, y2);
                path.cubicTo(bounds.width() - x1, y2, bounds.width() - y1, y3, bounds.width(), 0);
                break;
            }
        }

        // Closing joins the far corner back to the start along the edge, so the fill lies between
        // the edge and the wave.
        path.close();
    }

    @Override
    public void draw(@NonNull final Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);

        if (path == null) {
            buildPath(getBounds());
        }

        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(final int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColor(@ColorInt int color) {
        paint.setColor(color);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        if (paint.getColorFilter() != null) {
            return PixelFormat.TRANSLUCENT;
        }
        // The color's top byte is its alpha: 255 is opaque, 0 is transparent and anything else is
        // translucent.
        switch (paint.getColor() >>> 24) {
            case 255: {
                return PixelFormat.OPAQUE;
            }
            case 0: {
                return PixelFormat.TRANSPARENT;
            }
            default: {
                return PixelFormat.TRANSLUCENT;
            }
        }
    }

    @Override
    public void onBoundsChange(final Rect bounds) {
        super.onBoundsChange(bounds);

        buildPath(bounds);
    }
}
