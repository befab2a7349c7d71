/*
 * Produces a copy of a loaded bitmap with only its top corners rounded, as a Picasso
 * Transformation. transform paints the source through a clamped shader twice: first as a rounded
 * strip, then as a plain rectangle covering everything below the curve. key gives each radius its
 * own cache identity.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public final class RoundedTopTransformation implements Transformation {
    public final int radius;
    public final int diameter;

    public RoundedTopTransformation(int radius) {
        this.radius = radius;
        this.diameter = radius * 2;
    }

    @Override
    public final String key() {
        return "RoundedTransformation(radius=" + this.radius + ", margin=0, diameter=" + this.diameter + ", cornerType=TOP)";
    }

    @Override
    public final Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float f = 0;
        RectF topRectF = new RectF(f, f, width - f, this.diameter + 0);
        canvas.drawRoundRect(topRectF, this.radius, this.radius, paint);
        // Starting at radius, this rectangle overlaps the lower half of the rounded strip and
        // hides its bottom curves. For example, radius 8 on a 100x50 source gives a strip spanning
        // 0..16 and this rectangle spanning 8..50.
        canvas.drawRect(new RectF(f, 0 + this.radius, width - f, height - f), paint);
        // The source is recycled because a new bitmap replaces it, so it must not be used after
        // this call.
        source.recycle();
        return bitmap;
    }
}
