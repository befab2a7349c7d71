/*
 * Edge treatment whose arc drawing scales with interpolation; edgeOffset is fixed at -1.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Draws a quarter-circle arc whose size scales with the interpolation.
 */
public final class RoundedEdgeTreatment extends zs4 {
    public final float edgeOffset;

    {
        edgeOffset = -1f;
    }

    @Override
    public final void P(
            float length, float interpolation, @NonNull yn3 shapePath) {
        shapePath.e(0, interpolation * length, 180, 90);

        float x2;
        // Example: length 10 and interpolation 0.5 give x2 = y2 = 10.
        float y2 = x2 = interpolation * 2 * length;

        shapePath.a(0, 0, x2, y2, 180, 90);
    }

}
