/*
 * Produces integer values for keyframe animations, letting an optional value callback override the
 * result before falling back to EdgeTreatment.evaluate.
 */
package unnamed;

import java.util.List;

public final class ListDataSource extends KeyframeAnimation {
    public final int getIntValue(Keyframe<Integer> keyframe, float progress) {
        // A keyframe missing either end value throws here.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        ValueCallback<Integer> valueCallback = this.valueCallback;
        Object startValue = keyframe.startValue;
        if (valueCallback != null) {
            // The callback receives the unclamped progress and may return null to defer to the
            // default evaluation.
            Integer value = valueCallback.getValue(keyframe.startFrame, keyframe.endFrame, (Integer) startValue, keyframe.endValue, progress, getKeyframeProgress(), currentProgress);
            if (value != null) {
                return value;
            }
        }
        // Only this path clamps progress to 0..1, so a progress of 1.4 is evaluated as 1.0.
        return EdgeTreatment.evaluate(DisplayConstants.clamp(progress, 0.0f, 1.0f), (Integer) startValue, keyframe.endValue.intValue());
    }

    public ListDataSource(List list) {
        super(list);
    }

    @Override
    public final Object getValue(Keyframe keyframe, float progress) {
        return getIntValue(keyframe, progress);
    }
}
