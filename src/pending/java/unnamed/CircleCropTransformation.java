/*
 * Draws a filled circle on a square bitmap whose side is the input's shorter edge, then composites
 * the input over it with SRC_IN, so only pixels inside the circle survive and the input is
 * centered. All instances are equal and hash alike, matching their shared class-name cache key.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * A [ImageTransformation] that crops an image into a circle while maintaining its aspect ratio.
 */
public final class CircleCropTransformation implements ImageTransformation {
    public final String cacheKey = CircleCropTransformation.class.getName();

    @Override
    public String getCacheKey() {
        return cacheKey;
    }

    @Override
    public Object transform(Bitmap input, Constraints2 size, Continuation2<? super Bitmap> continuation) {
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        int minEdge = Math.min(input.getWidth(), input.getHeight());
        // Example: a 200×100 input gives a 100×100 output with radius 50.
        float radius = minEdge / 2f;

        // Falls back to ARGB_8888 when the input reports no config.
        Bitmap output = Bitmap.createBitmap(minEdge, minEdge, input.getConfig() != null ? input.getConfig() : Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawCircle(radius, radius, radius, paint);
        // SRC_IN keeps the bitmap's pixels only where the circle was drawn, giving the round mask.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // With the 200×100 example the offsets are 50−100 = −50 and 50−50 = 0, so 50 px are cut
        // from each side and the image stays centered.
        canvas.drawBitmap(
                input,
                radius - input.getWidth() / 2f,
                radius - input.getHeight() / 2f,
                paint
        );
        return output;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CircleCropTransformation;
    }

    @Override
    public int hashCode() {
        return CircleCropTransformation.class.hashCode();
    }
}
