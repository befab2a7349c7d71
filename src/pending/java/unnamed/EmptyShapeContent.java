/*
 * Shape layer that draws nothing and reports empty bounds.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class EmptyShapeContent extends BaseShapeLayer {
    public EmptyShapeContent(LottieDrawable lottieDrawable, ShapeLayerModel shapeLayer) {
        super(lottieDrawable, shapeLayer);
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    }

    @Override
    public final void resetBounds(RectF bounds, Matrix boundsMatrix, boolean ignoreUpdatePath) {
        super.resetBounds(bounds, boundsMatrix, ignoreUpdatePath);
        // Runs the superclass reset first, then overwrites its result with a zero rectangle, so
        // this layer adds no area to bounds computed from it.
        bounds.set(0.0F, 0.0F, 0.0F, 0.0F);
    }
}
