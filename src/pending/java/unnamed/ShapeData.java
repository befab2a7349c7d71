/*
 * Holds a start point, a closed flag and a curve list copied from the caller.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeData {
    public final ArrayList curves;
    public PointF initialPoint;
    public boolean closed;

    public ShapeData(PointF initialPoint, boolean closed, List<CurveData> curves) {
        this.initialPoint = initialPoint;
        this.closed = closed;
        this.curves = new ArrayList<>(curves);
    }

    public ShapeData() {
        this.curves = new ArrayList<>();
    }

    public final void setInitialPoint(float x, float y) {
        // The no-argument constructor leaves initialPoint null, so it is created on first use.
        if (this.initialPoint == null) {
            this.initialPoint = new PointF();
        }
        this.initialPoint.set(x, y);
    }

    public final String toString() {
        // No separator follows the count, so two curves, closed, print as
        // ShapeData{numCurves=2closed=true}.
        StringBuilder append = new StringBuilder().append("ShapeData{").append("numCurves=").append(this.curves.size()).append("closed=").append(this.closed).append('}');
        return append.toString();
    }
}
