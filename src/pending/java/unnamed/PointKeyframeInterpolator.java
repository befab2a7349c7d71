/*
 * Keyframe animation that computes a Size2 between two keyframes at a given progress. A registered
 * value callback may supply the result; otherwise width and height are interpolated separately
 * with MathHelper.lerp. The interpolated result is written into one reused Size2, so each call
 * overwrites the value returned by the previous call.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class PointKeyframeInterpolator extends KeyframeAnimationBase {
    public final Size2 reusablePoint = new Size2();

    public PointKeyframeInterpolator(List keyframes) {
        super(keyframes);
    }

    @Override
    public final Object valueAt(KeyframeData keyframe, float keyframeProgress) {
        // Both ends must be present; a keyframe missing either one throws instead of
        // interpolating.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        final Size2 result = this.reusablePoint;
        Size2 startSize = (Size2) keyframe.startValue;
        Size2 endSize = (Size2) keyframe.endValue;

        KeyframeValueCallback<Size2> valueCallback = this.valueCallback;
        if (valueCallback != null) {
            final Size2 valueString = valueCallback.getValue(keyframe.startFrame, keyframe.endFrame, startSize, endSize, keyframeProgress, getLinearKeyframeProgress(), this.progress);
            // A null from the callback falls back to the normal interpolation below.
            if (valueString != null) {
                return valueString;
            }
        }

        PointF unusedPoint = GeometryUtils.tempPoint;
        float width = MathHelper.lerp(endSize.width, startSize.width, keyframeProgress, startSize.width);
        float height = MathHelper.lerp(endSize.height, startSize.height, keyframeProgress, startSize.height);
        // These values are written into the shared reusablePoint, not a new object.
        result.width = width;
        result.height = height;
        return result;
    }
}
