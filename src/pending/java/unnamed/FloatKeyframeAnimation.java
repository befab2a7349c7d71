/*
 * Computes the float value of a keyframe animation at a given progress, taken either from an
 * optional value callback or from the keyframe's start and end values.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class FloatKeyframeAnimation extends KeyframeAnimationBase {
    public FloatKeyframeAnimation(List keyframes) {
        super(keyframes);
    }

    /**
     * Both endpoint values are required; otherwise it throws IllegalStateException. A non-null
     * callback result wins. Otherwise start and end are cached as floats on the keyframe the first
     * time and passed to lerp together with progress.
     */
    public final float interpolateValue(AnimationKeyframe<Float> keyframe, float progress) {
        if (keyframe.startValue != null && keyframe.endValue != null) {
            KeyframeValueCallback<Float> valueCallback = this.valueCallback;
            Object startValue = keyframe.startValue;
            if (valueCallback != null) {
                Float value =
                       valueCallback.resolveValue(keyframe.startFrame, keyframe.endFrame, (Float)startValue,
                        keyframe.endValue, progress, getLinearProgress(), currentProgress);
                if (value != null) {
                    return value.floatValue();
                }
            }
            // A cache field that still holds this marker has not been filled yet.
            if (keyframe.cachedStartValue == -3.9876458E6f) {
                keyframe.cachedStartValue = (Float)startValue;
            }
            float start = keyframe.cachedStartValue;
            if (keyframe.cachedEndValue == -3.9876458E6f) {
                keyframe.cachedEndValue = keyframe.endValue.floatValue();
            }
            float end = keyframe.cachedEndValue;
            PointF pointf = AnimationMath.currentPoint;
            return StringBuilderFactory.lerp(end, start, progress, start);
        }
        throw new IllegalStateException("Missing values for keyframe.");
    }

    @Override
    public final Object getValue(AnimationKeyframe keyframe, float progress) {
        return interpolateValue(keyframe, progress);
    }

    /**
     * Evaluates the current keyframe at the interpolated progress.
     */
    public final float getCurrentValue() {
        return interpolateValue(getCurrentKeyframe(), getInterpolatedProgress());
    }
}
