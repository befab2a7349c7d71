/*
 * Immutable holder of optional transform sources: anchor point, position, rotation, scale, skew,
 * skew angle and three opacity-named sources, any of which may be null. As a content factory it
 * yields no drawable content, because createContent returns null.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

public final class TransformAnimatable implements ContentFactory {
    @Nullable
    public final FloatKeyframeSource endOpacity;
    @Nullable
    public final FloatKeyframeSource skewAngle;
    @Nullable
    public final FloatKeyframeSource extraOpacity;
    @Nullable
    public final FloatKeyframeSource skew;


    @Nullable
    public final FloatKeyframeSource startOpacity;
    @Nullable
    public final ListBackedSource rotation;
    /**
     * Scale is held as an integer keyframe source, not a point source.
     */
    @Nullable
    public final IntegerKeyframeSource scale;
    @Nullable
    public final DataHolder anchorPoint;
    @Nullable
    public final AnimatableSource<PointF, PointF> position;

    @Override
    @Nullable
    public final ShapeContent2 createContent(AnimatedDrawable animatedDrawable, Easing layer, BaseShapeLayer baseShapeLayer) {
        return null;
    }

    public TransformAnimatable(@Nullable DataHolder anchorPoint, @Nullable AnimatableSource<PointF, PointF> position, @Nullable ListBackedSource rotation, @Nullable FloatKeyframeSource startOpacity, @Nullable IntegerKeyframeSource scale, @Nullable FloatKeyframeSource skew, @Nullable FloatKeyframeSource skewAngle, @Nullable FloatKeyframeSource settlePosition, @Nullable FloatKeyframeSource renderFrameRate) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.rotation = rotation;
        this.startOpacity = startOpacity;
        this.scale = scale;
        this.skew = skew;
        this.skewAngle = skewAngle;
        // Parameter names differ from the fields they fill: settlePosition goes into endOpacity
        // and renderFrameRate into extraOpacity.
        this.endOpacity = settlePosition;
        this.extraOpacity = renderFrameRate;
    }
    public TransformAnimatable() {
        // The no-argument form leaves every property null.
        this(null, null, null, null, null, null, null, null, null);
    }
}
