/*
 * Keyframe animator for gradient color stops. The constructor allocates one ColorStops buffer
 * sized from the first keyframe's start value. interpolate fills that same buffer with blended
 * positions and ARGB colors and returns it on every call, so a caller must copy the result before
 * the next frame if it keeps it.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class ArgbGradientInterpolator extends BaseKeyframeAnimator {
    public final ColorStops interpolated;

    public ArgbGradientInterpolator(List list) {
        super(list);
        ColorStops colorStops = (ColorStops) ((ValueKeyframe) list.get(0)).startValue;
        // A null start value gives an empty buffer of length 0.
        int length = colorStops == null ? 0 : colorStops.colors.length;
        this.interpolated = new ColorStops(new float[length], new int[length]);
    }

    @Override
    public final Object interpolate(ValueKeyframe keyframe, float progress) {
        ColorStops start = (ColorStops) keyframe.startValue;
        ColorStops end = (ColorStops) keyframe.endValue;
        ColorStops result = this.interpolated;
        // getClass() throws a NullPointerException here if the buffer is null.
        result.getClass();
        int[] startColors = start.colors;
        int length = startColors.length;
        int[] endColors = end.colors;
        // Start and end must have the same number of stops, for example 3 and 3; 3 against 4
        // throws with both counts in the message.
        if (length != endColors.length) {
            throw new IllegalArgumentException("Cannot interpolate between gradients. Lengths vary (" + startColors.length + " vs " + endColors.length + ")");
        }
        // The loop writes into the shared buffer by index, so every keyframe's stop count must not
        // exceed the buffer length fixed in the constructor.
        for (int i = 0; i < startColors.length; i++) {
            float startPosition = start.positions[i];
            float endPosition = end.positions[i];
            PointF point = DisplayConstants.tempPoint;
            // Each position is computed from the end position, the start position and progress.
            float position = StringBuilderFactory.scaleAndOffsetFloat(endPosition, startPosition, progress, startPosition);
            result.positions[i] = position;
            // Each color is blended channel by channel between the start and end ARGB values at
            // this progress.
            int color = CoroutineUtils.blendArgb(progress, startColors[i], endColors[i]);
            result.colors[i] = color;
        }
        return result;
    }
}
