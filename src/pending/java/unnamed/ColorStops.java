/*
 * Holds colors at sorted positions and resamples them at new positions by linear interpolation.
 */
package unnamed;

import java.util.Arrays;

public final class ColorStops {
    public final float[] positions;
    public final int[] colors;

    public ColorStops(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }

    /**
     * Needs positions sorted ascending, since it uses binarySearch, and colors of the same length.
     * With positions [0,1] and query 0.25, the search returns -2, so the insertion point is 1. The
     * colors are then blended at fraction (0.25-0)/(1-0). Exact hits copy the color directly.
     */
    public final ColorStops interpolate(float[] newPositions) {
        int[] newColors = new int[newPositions.length];
        for (int i = 0; i < newPositions.length; i++) {
            float f = newPositions[i];
            int searchResult = Arrays.binarySearch(this.positions, f);
            int[] colors = this.colors;
            if (searchResult >= 0) {
                newColors[i] = colors[searchResult];
            } else {
                int insertionPoint = (-searchResult) - 1;
                // Queries before the first stop or after the last are clamped to the end colors.
                if (insertionPoint == 0) {
                    newColors[i] = colors[0];
                } else if (insertionPoint >= colors.length) {
                    newColors[i] = colors[colors.length - 1];
                } else {
                    int previous = insertionPoint - 1;
                    float[] positions = this.positions;
                    float start = positions[previous];
                    newColors[i] = ColorInterpolator.interpolate((f - start) / (positions[insertionPoint] - start), colors[previous], colors[insertionPoint]);
                }
            }
        }
        return new ColorStops(newPositions, newColors);
    }
}
