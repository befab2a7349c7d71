/*
 * A shape layer that draws and measures its shapes through one ContentGroup, which wraps the
 * model's shape list under the name "__container". Bounds, drawing and key path lookups all go to
 * that group. The outer override and the outer effect come from the layer's own model first. When
 * that model has none, they fall back to the composition's layer model.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;

public final class ContainerLayer extends BaseShapeLayer
{
    public final ContentGroup contentsGroup;
    public final LottieComposition composition;
    
    /**
     * composition must be non-null, because both getters dereference it whenever the layer's own
     * model has no value.
     */
    public ContainerLayer(final Easing easing, final LottieDrawable lottieDrawable, final LottieComposition composition, final ShapeLayerModel shapeLayerModel) {
        super(lottieDrawable, shapeLayerModel);
        this.composition = composition;
        (this.contentsGroup = new ContentGroup(lottieDrawable, this, new ContainerContents("__container", shapeLayerModel.shapes, false), easing)).setContents(Collections.emptyList(), Collections.emptyList());
    }
    
    @Override
    @Nullable
    public final OuterOverride getOuterOverride() {
        // The layer's own value takes precedence. The result is null only when both the layer's
        // and the composition's model lack a value.
        final OuterOverride outerOverride = this.layerModel.outerOverride;
        OuterOverride outerOverride2;
        if (outerOverride != null) {
            outerOverride2 = outerOverride;
        } else {
            outerOverride2 = this.composition.layerModel.outerOverride;
        }
        return outerOverride2;
    }
    
    @Override
    public final void updateBounds(final RectF rectF, final Matrix matrix, final boolean b) {
        // The base bounds are computed first. The group then adds its shapes to rectF, measured
        // with the layer's boundsMatrix.
        super.updateBounds(rectF, matrix, b);
        this.contentsGroup.getBounds(rectF, this.boundsMatrix, b);
    }
    
    @Override
    @Nullable
    public final OuterEffect getOuterEffect() {
        // Uses the same fallback as getOuterOverride: the layer's model first, then the
        // composition's layer model.
        final OuterEffect outerEffect = this.layerModel.outerEffect;
        OuterEffect outerEffect2;
        if (outerEffect != null) {
            outerEffect2 = outerEffect;
        } else {
            outerEffect2 = this.composition.layerModel.outerEffect;
        }
        return outerEffect2;
    }
    
    @Override
    public final void drawLayer(@NonNull final Canvas canvas, final Matrix matrix, final int n) {
        // Drawing happens only through the group, and the matrix and int argument pass through
        // unchanged.
        this.contentsGroup.draw(canvas, matrix, n);
    }
    
    @Override
    public final void resolveKeyPath(final KeyPath keyPath, final int n, final ArrayList list, final KeyPath keyPath2) {
        // Key path resolution is handed entirely to the group, which collects its matches into the
        // given list.
        this.contentsGroup.resolveKeyPath(keyPath, n, list, keyPath2);
    }
}
