/*
 * Provides static drawing helpers that work on paths, matrices, bitmaps, canvas layers and
 * closeable resources. Scratch PathMeasure, Path and float[] objects live in ThreadLocals, so each
 * thread reuses its own instances across calls instead of allocating new ones, and threads never
 * share them. The helpers keep no other state, and none needs to be called before another.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Build;

import java.io.Closeable;

public final class PathUtils {
    public static final ThreadLocal measures = new ThreadLocal() {
        @Override
        public final Object initialValue() {
            return new PathMeasure();
        }
    };

    public static final ThreadLocal segmentPaths = new ThreadLocal() {
        @Override
        public final Object initialValue() {
            return new Path();
        }
    };

    public static final ThreadLocal tempPaths = new ThreadLocal() {
        @Override
        public final Object initialValue() {
            return new Path();
        }
    };

    /**
     * Holds two points, x0,y0 and x1,y1, that getMatrixScale maps in place.
     */
    public static final ThreadLocal<float[]> floatBuffers = new ThreadLocal<float[]>() {
        @Override
        public final float[] initialValue() {
            return new float[4];
        }
    };
    public static final float SQRT2_HALF = (float) (Math.sqrt(2.0) / 2.0);

    /**
     * Replaces path with the part between fractions start and end of its length, shifted by offset
     * times the length and wrapped, so a segment can cross the path's end and continue from its
     * beginning.
     */
    public static void trimPath(Path path, float start, float end, float offset) {
        PathMeasure measure = (PathMeasure) measures.get();
        Path tempPath = (Path) segmentPaths.get();
        Path path2 = (Path) tempPaths.get();
        measure.setPath(path, false);
        float len = measure.getLength();

        // start 1 with end 0 is treated as no trim, and path is left unchanged.
        if (start == 1.0F && end == 0.0F) {
            Tracing.endSection();
        } else if (!(len < 1.0F) && !(Math.abs(end - start - 1.0F) < 0.01)) {
            float start2 = start * len;
            float end2 = end * len;
            float min = Math.min(start2, end2);
            float max = Math.max(start2, end2);
            float temp = len * offset;
            min += temp;
            max += temp;

            if (min >= len && max >= len) {
                min = DisplayConstants.floorMod(min, len);
                max = DisplayConstants.floorMod(max, len);
            }

            if (min < 0.0F) {
                min = DisplayConstants.floorMod(min, len);
            }

            if (max < 0.0F) {
                max = DisplayConstants.floorMod(max, len);
            }

            // An empty span clears the path entirely.
            if (min == max) {
                path.reset();
                Tracing.endSection();
            } else {
                // min at or above max after the wraps means the span crosses the end; moving min
                // below zero lets the first getSegment cover the part starting at 0.
                if (min >= max) {
                    min -= len;
                }

                tempPath.reset();
                // PathMeasure.getSegment clamps a negative start to 0 and a stop past the length
                // to the length.
                measure.getSegment(min, max, tempPath, true);
                // Example: len 100, start 0, end 0.3, offset 0.8 gives min 80 and max 110; the
                // first segment covers 80 to 100 and this one adds 0 to 10.
                if (max > len) {
                    path2.reset();
                    measure.getSegment(0.0F, max % len, path2, true);
                    tempPath.addPath(path2);
                } else if (min < 0.0F) {
                    path2.reset();
                    measure.getSegment(min + len, len, path2, true);
                    tempPath.addPath(path2);
                }

                // The result is copied into the caller's Path; tempPath stays as this thread's
                // scratch.
                path.set(tempPath);
                Tracing.endSection();
            }
        } else {
            Tracing.endSection();
        }
    }

    /**
     * Maps a unit-length diagonal segment from 0,0 to SQRT2_HALF,SQRT2_HALF through matrix and
     * returns its new length. Identity gives 1, a uniform scale of 2 gives 2, and scales 2 and 1
     * give about 1.58, between the two. Translation cancels because both points move equally.
     */
    public static float getMatrixScale(Matrix matrix) {
        float[] floatBuffer = (float[]) floatBuffers.get();
        floatBuffer[0] = 0.0F;
        floatBuffer[1] = 0.0F;
        floatBuffer[2] = SQRT2_HALF;
        floatBuffer[3] = SQRT2_HALF;
        matrix.mapPoints(floatBuffer);
        return (float) Math.hypot(floatBuffer[2] - floatBuffer[0], floatBuffer[3] - floatBuffer[1]);
    }

    /**
     * Returns the same bitmap when it already has size i by i2; otherwise returns a filtered
     * scaled copy and recycles the input, so callers must not use the passed bitmap afterwards.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int i, int i2) {
        if (bitmap.getWidth() == i && bitmap.getHeight() == i2) {
            return bitmap;
        }
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, i, i2, true);
        bitmap.recycle();
        return createScaledBitmap;
    }

    /**
     * Below API 23 calls the overload that takes the flags i; from 23 on, i is not passed and the
     * two-argument overload is used.
     */
    public static void saveLayer(Canvas canvas, RectF rectF, Paint paint, int i) {
        int i2 = Build.VERSION.SDK_INT;
        if (i2 < 23) {
            canvas.saveLayer(rectF, paint, i);
        } else {
            canvas.saveLayer(rectF, paint);
        }
        Tracing.endSection();
    }

    /**
     * Null is ignored; checked exceptions from close are swallowed, but a RuntimeException is
     * rethrown to the caller.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Reads system resources, so it needs no Context.
     */
    public static float getDensity()
    {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
