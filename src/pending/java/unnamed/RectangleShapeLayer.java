/*
 * Draws a Lottie layer that is a solid rectangle of the model's width, height and color. drawLayer
 * combines the color's alpha, the transform's opacity and the incoming alpha into one paint alpha.
 * It applies any color filter from a value callback and fills a path built from the four corners
 * mapped through the given matrix. getBounds maps the same rectangle through boundsMatrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

public final class RectangleShapeLayer extends BaseShapeLayer {

    @Nullable
    public StaticKeyframeAnimation colorCallback;
    public final RectF bounds = new RectF();
    public final CompatPaint fillPaint = new CompatPaint();
    public final float[] points = new float[8];
    public final Path path = new Path();
    public final ShapeLayerModel layer;

    public RectangleShapeLayer(LottieDrawable lottieDrawable, ShapeLayerModel shapeLayerModel) {
        super(lottieDrawable, shapeLayerModel);
        this.layer = shapeLayerModel;
        fillPaint.setAlpha(0);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(shapeLayerModel.solidColor);
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        super.getBounds(rectF, matrix, z);
        RectF rectF2 = this.bounds;
        ShapeLayerModel shapeLayerModel = this.layer;
        // Bounds start at the origin in layer space, 0,0 to width,height, and replace the caller's
        // rect rather than being unioned into it.
        rectF2.set(0.0f, 0.0f, shapeLayerModel.solidWidth, shapeLayerModel.solidHeight);
        boundsMatrix.mapRect(rectF2);
        rectF.set(rectF2);
    }

    @Override
    public final void addValueCallback(@Nullable LottieValueCallback lottieValueCallback, Object t) {
        super.addValueCallback(lottieValueCallback, t);
        // Only property K changes the filter callback. A null callback clears it; any other is
        // wrapped so its value is read as a ColorFilter at draw time.
        if (t == LottieProperty.K) {
            if (lottieValueCallback == null) {
                this.colorCallback = null;
            } else {
                this.colorCallback = new StaticKeyframeAnimation<>(lottieValueCallback, null);
            }
        }
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix matrix, int i) {
        ShapeLayerModel shapeLayerModel = this.layer;
        int colorAlpha = Color.alpha(shapeLayerModel.solidColor);
        // A fully transparent solid color draws nothing, whatever the opacity.
        if (colorAlpha == 0) {
            return;
        }
        KeyframeAnimation<Integer, Integer> opacity = this.transform.opacity;
        // Missing opacity counts as 100. Example: color alpha 255, opacity 50 and incoming alpha
        // 255 give 1 × 0.5 × 1 × 255 = 127.5, cast down to 127.
        int alpha = (int) (colorAlpha / 255.0f * (opacity == null ? 100 : opacity.getValue().intValue()) / 100.0f * (i / 255.0f) * 255.0f);
        CompatPaint compatPaint = this.fillPaint;
        compatPaint.setAlpha(alpha);
        StaticKeyframeAnimation staticKeyframeAnimation = this.colorCallback;
        if (staticKeyframeAnimation != null) {
            compatPaint.setColorFilter((ColorFilter) staticKeyframeAnimation.getValue());
        }
        // Zero alpha, as with an incoming alpha of 0, skips building and drawing the path.
        if (alpha > 0) {
            float[] fArr = this.points;
            fArr[0] = 0.0f;
            fArr[1] = 0.0f;
            fArr[2] = shapeLayerModel.solidWidth;
            fArr[3] = 0.0f;
            fArr[4] = shapeLayerModel.solidWidth;
            fArr[5] = shapeLayerModel.solidHeight;
            fArr[6] = 0.0f;
            fArr[7] = shapeLayerModel.solidHeight;
            // Corners go clockwise from the origin and are mapped into canvas space here, so the
            // path is drawn without changing the canvas matrix.
            matrix.mapPoints(fArr);
            Path path = this.path;
            path.reset();
            path.moveTo(fArr[0], fArr[1]);
            path.lineTo(fArr[2], fArr[3]);
            path.lineTo(fArr[4], fArr[5]);
            path.lineTo(fArr[6], fArr[7]);
            path.lineTo(fArr[0], fArr[1]);
            path.close();
            canvas.drawPath(path, compatPaint);
        }
    }
}
