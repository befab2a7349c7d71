/*
 * Downscales a bitmap by the sampling factor into a pooled ARGB_8888 bitmap, then blurs it with
 * BlurUtils.blurBitmap. If that throws RSRuntimeException and radius is at least 1, it runs an
 * in-place software stack blur instead: a horizontal pass into per-channel arrays, then a vertical
 * pass back into the pixels. If the accelerated blur fails and radius is below 1, transform
 * returns null. equals, hashCode and the disk cache key all derive from radius and sampling, so
 * instances with the same pair share cache entries.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import androidx.annotation.NonNull;

import java.lang.reflect.Array;
import java.security.MessageDigest;

public final class BlurTransformation extends BitmapTransformation {
    public final int radius;
    public final int sampling;

    /**
     * Radius 25 with sampling 1, so the image is not downscaled.
     */
    public BlurTransformation() {
        this(25, 1);
    }

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public final Bitmap transform(@NonNull Context context, @NonNull BitmapPool bitmapPool, @NonNull Bitmap source, int outWidth, int outHeight) {
        // Integer division truncates, so a 101x50 source with sampling 4 gives 25x12; sampling
        // must be at least 1.
        int width = source.getWidth() / sampling;
        int height = source.getHeight() / sampling;

        Bitmap bitmap = bitmapPool.get(
                width,
                height,
                Bitmap.Config.ARGB_8888
        );
        bitmap.setDensity(source.getDensity());
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling draws the full source into the smaller bitmap, and
        // FILTER_BITMAP_FLAG smooths the downscale.
        float sc = 1f / sampling;
        canvas.scale(sc, sc);

        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, 0f, 0f, paint);

        boolean blurred = false;

        try {
            BlurUtils.blurBitmap(context, bitmap, radius);
            blurred = true;

        } catch (RSRuntimeException ignored) {
        }

        // RenderScript failed: fall back to a software stack blur
        if (!blurred && radius >= 1) {
            int width2 = bitmap.getWidth();
            int height2 = bitmap.getHeight();
            int area = width2 * height2;
            int[] pixels = new int[area];
            bitmap.getPixels(pixels, 0, width2, 0, 0, width2, height2);
            int width2Minus1 = width2 - 1;
            int height2Minus1 = height2 - 1;
            // Window width 2r+1; for example, radius 2 gives 5.
            int divide = radius + radius + 1;
            int[] r1 = new int[area];
            int[] g1 = new int[area];
            int[] b1 = new int[area];
            int[] vmin = new int[Math.max(width2, height2)];
            // (divide+1)/2 equals r+1, so divsum is (r+1)^2, the total of the triangular weights:
            // radius 2 gives weights 1,2,3,2,1 summing to 9.
            int divsum = divide+1 >> 1;
            divsum = divsum * divsum;
            // dv maps every possible weighted sum (at most 255*divsum) to its average, so division
            // becomes a lookup: radius 2 gives 2304 entries and dv[18] = 2.
            int temp = 256*divsum;
            int[] dv = new int[temp];

            for (int i = 0; i < temp; i++) {
                dv[i] = i / divsum;
            }

            // Ring buffer of divide RGB triples holding the pixels currently inside the window.
            int[][] stack = (int[][]) Array.newInstance(int.class, divide , 3);
            int y2 = 0, x2 = 0;
            int siMinusRadius;
            // r+1 is the centre pixel's weight, and a pixel at distance d gets r+1-d.
            int divide2 = radius + 1;
            int p;
            int[] sir0;
            int[] sir1;
            int[] sir2;

            // horizontal pass
            for (int row = 0; row < height2; row++) {
                int r2 = 0;
                int g2 = 0;
                int b2 = 0;
                int routsum = 0;
                int goutsum = 0;
                int boutsum = 0;
                int rinsum = 0;
                int ginsum = 0;
                int binsum = 0;

                // Seeds the window for x = 0, clamping columns past either edge of the row. The
                // left half including the centre goes to the out sums and the right half to the in
                // sums.
                for (int j = -radius; j <= radius; j++) {
                    p = pixels[Math.min(width2Minus1, Math.max(j, 0)) + x2];
                    int[] sir = stack[j + radius];
                    sir[0] = (p & 0xff0000) >> 16;
                    sir[1] = (p & 0x00ff00) >> 8;
                    sir[2] = p & 0x0000ff;
                    siMinusRadius = divide2 - Math.abs(j);
                    r2 += sir[0] * siMinusRadius;
                    g2 += sir[1] * siMinusRadius;
                    b2 += sir[2] * siMinusRadius;

                    if (j > 0) {
                        rinsum += sir[0];
                        ginsum += sir[1];
                        binsum += sir[2];
                    } else {
                        routsum += sir[0];
                        goutsum += sir[1];
                        boutsum += sir[2];
                    }
                }
                int stackPointer = radius;

                for (int x = 0; x < width2; x++) {
                    // Results go to r1, g1 and b1 rather than to pixels, because the vertical pass
                    // reads these horizontally blurred values.
                    r1[x2] = dv[r2];
                    g1[x2] = dv[g2];
                    b1[x2] = dv[b2];
                    // Slides the window one pixel: drop the outgoing half's weight and the oldest
                    // stack entry, load the pixel entering on the right into that slot, then
                    // advance the centre and move the new centre entry from the in sums to the out
                    // sums.
                    r2 -= routsum;
                    g2 -= goutsum;
                    b2 -= boutsum;
                    sir0 = stack[(stackPointer - radius + divide) % divide];
                    routsum -= sir0[0];
                    goutsum -= sir0[1];
                    boutsum -= sir0[2];

                    // The clamped entering column is the same for every row, so it is computed
                    // only on row 0 and cached in vmin.
                    if (row == 0) {
                        vmin[x] = Math.min(x + radius + 1, width2Minus1);
                    }

                    p = pixels[y2 + vmin[x]];
                    sir0[0] = (p & 0xff0000) >> 16;
                    sir0[1] = (p & 0x00ff00) >> 8;
                    sir0[2] = p & 0x0000ff;
                    rinsum += sir0[0];
                    ginsum += sir0[1];
                    binsum += sir0[2];
                    r2 += rinsum;
                    g2 += ginsum;
                    b2 += binsum;
                    stackPointer = (stackPointer + 1) % divide;
                    sir2 = stack[stackPointer % divide];
                    routsum += sir2[0];
                    goutsum += sir2[1];
                    boutsum += sir2[2];
                    rinsum -= sir2[0];
                    ginsum -= sir2[1];
                    binsum -= sir2[2];
                    x2++;
                }

                y2 += width2;
            }

            // vertical pass
            for (int x = 0; x < width2; x++) {
                int rsum2 = 0;
                int gsum2 = 0;
                int bsum2 = 0;
                int routsum = 0;
                int goutsum = 0;
                int boutsum = 0;
                int rinsum = 0;
                int ginsum = 0;
                int binsum = 0;
                // yp starts r rows above the top; Math.max clamps those rows to row 0, and yp
                // stops advancing at the last row, so short images repeat their bottom row.
                int yp = -radius * width2;

                for (int k = -radius; k <= radius; k++) {
                    p = Math.max(0, yp) + x;
                    int[] sir3 = stack[k + radius];
                    sir3[0] = r1[p];
                    sir3[1] = g1[p];
                    sir3[2] = b1[p];
                    siMinusRadius = divide2 - Math.abs(k);
                    rsum2 += r1[p] * siMinusRadius;
                    gsum2 += g1[p] * siMinusRadius;
                    bsum2 += b1[p] * siMinusRadius;

                    if (k > 0) {
                        rinsum += sir3[0];
                        ginsum += sir3[1];
                        binsum += sir3[2];
                    } else {
                        routsum += sir3[0];
                        goutsum += sir3[1];
                        boutsum += sir3[2];
                    }

                    if (k < height2Minus1) {
                        yp += width2;
                    }
                }

                int stackPointer = radius;
                int y3 = 0;

                while (y3 < height2) {
                    x2 = x + (y3 * width2);
                    // Keeps the original alpha and replaces RGB with the averaged channels.
                    pixels[x2] = (pixels[x2] & 0xFF000000) | (dv[rsum2] << 16) | (dv[gsum2] << 8) | dv[bsum2];
                    rsum2 -= routsum;
                    gsum2 -= goutsum;
                    bsum2 -= boutsum;
                    sir1 = stack[(stackPointer - radius + divide) % divide];
                    routsum -= sir1[0];
                    goutsum -= sir1[1];
                    boutsum -= sir1[2];
                    // vmin is reused here as the flat offset of the clamped entering row y+r+1,
                    // computed only for column 0; its length is max(width, height) so it fits
                    // either pass.
                    if (x == 0) {
                        vmin[y3] = Math.min(y3 + divide2, height2Minus1) * width2;
                    }

                    p = x + vmin[y3];
                    sir1[0] = r1[p];
                    sir1[1] = g1[p];
                    sir1[2] = b1[p];
                    rinsum += sir1[0];
                    ginsum += sir1[1];
                    binsum += sir1[2];
                    rsum2 += rinsum;
                    gsum2 += ginsum;
                    bsum2 += binsum;
                    stackPointer = (stackPointer + 1) % divide;
                    sir2 = stack[stackPointer];
                    routsum += sir2[0];
                    goutsum += sir2[1];
                    boutsum += sir2[2];
                    rinsum -= sir2[0];
                    ginsum -= sir2[1];
                    binsum -= sir2[2];
                    y3++;
                }
            }

            bitmap.setPixels(pixels, 0, width2, 0, 0, width2, height2);
        } else if (!blurred) {
            // The software blur needs radius of at least 1, so a failed accelerated blur with a
            // smaller radius yields null.
            bitmap = null;
        }
        return bitmap;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BlurTransformation(radius=");
        sb.append(radius);
        sb.append(", sampling=");
        sb.append(sampling);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Appends radius and sampling to the fixed prefix, so changing either produces a different
        // disk cache entry.
        messageDigest.update(("jp.wasabeef.glide.transformations.BlurTransformation.1" + radius + sampling).getBytes(CacheKey.CHARSET));
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof BlurTransformation) {
            BlurTransformation t = (BlurTransformation) other;

            if (t.radius == radius && t.sampling == sampling) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals; for example, radius 25 and sampling 1 give
        // 737538620.
        return radius * 1000 + 737513610 + sampling * 10;
    }
}
