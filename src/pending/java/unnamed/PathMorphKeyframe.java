/*
 * Builds an Android Path that morphs between a keyframe's start and end shapes at progress f.
 * interpolate fills the reused interpolatedShape by blending the initial point and each curve's
 * two control points and vertex from start to end. It then passes the shape through any transforms
 * in reverse list order and redraws the reused path from the result. The returned Path is the same
 * object on every call and is overwritten by the next call.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class PathMorphKeyframe extends DataSource {
    public final ShapeData interpolatedShape;
    public final Path path;
    public List<ShapeTransform> transforms;

    public PathMorphKeyframe(List list) {
        super(list);
        this.interpolatedShape = new ShapeData();
        this.path = new Path();
    }

    @Override
    public final Object interpolate(KeyframeValues keyframe, float f) {
        ShapeData shapeData = (ShapeData) keyframe.start;
        ShapeData shapeData2 = (ShapeData) keyframe.end;
        ShapeData shapeData3 = this.interpolatedShape;
        // The initial point is created on the first call and reused after that.
        if (shapeData3.initialPoint == null) {
            shapeData3.initialPoint = new PointF();
        }
        // The result is closed if either end shape is closed.
        shapeData3.closed = shapeData.closed || shapeData2.closed;

        ArrayList<CubicCurve> arrayList = shapeData.curves;
        // A mismatch in curve counts is only reported through DedupeCache.add; interpolation goes
        // on with the shorter count.
        if (arrayList.size() != shapeData2.curves.size()) {
            StringBuilder stringBuilder = new StringBuilder("Curves must have the same number of control points. Shape 1: ");
            stringBuilder.append(arrayList.size());
            stringBuilder.append("\tShape 2: ");
            stringBuilder.append(shapeData2.curves.size());
            DedupeCache.add(stringBuilder.toString());
        }

        // With 5 start curves and 3 end curves, min is 3, so only the first 3 curves are blended.
        int min = Math.min(arrayList.size(), shapeData2.curves.size());
        ArrayList arrayList2 = shapeData3.curves;

        // Brings the reused curve list to exactly min entries. Shrinking from 5 to 3 runs the loop
        // for 4 and 3, which removes two curves from the end.
        if (arrayList2.size() < min) {
            for (int i = arrayList2.size(); i < min; i++) {
                arrayList2.add(new CubicCurve());
            }
        } else if (arrayList2.size() > min) {
            for (int minimumSize = arrayList2.size() - 1; minimumSize >= min; minimumSize--) {
                arrayList2.remove(arrayList2.size() - 1);
            }
        }

        PointF initialPoint = shapeData.initialPoint;
        PointF initialPoint2 = shapeData2.initialPoint;
        float initialPointX = StringBuilderFactory.scaleAndOffsetFloat(initialPoint2.x, initialPoint.x, f, initialPoint.x);
        float initialPointAY = initialPoint.y;
        // The y coordinate is blended inline: a start of 10, an end of 20 and f of 0.25 give
        // (20-10)*0.25+10 = 12.5.
        float initialPointY = (initialPoint2.y - initialPointAY) * f + initialPointAY;
        shapeData3.setInitialPoint(initialPointX, initialPointY);

        // Each index writes only its own output curve, so walking from the back gives the same
        // result as walking from the front.
        for (int minSize = arrayList2.size() - 1; minSize >= 0; minSize--) {
            CubicCurve cubicCurveA = (CubicCurve) arrayList.get(minSize);
            CubicCurve cubicCurveB = (CubicCurve) shapeData2.curves.get(minSize);
            CubicCurve cubicCurveC = (CubicCurve) arrayList2.get(minSize);

            PointF cp1A = cubicCurveA.cp1;
            PointF cp1B = cubicCurveB.cp1;
            PointF cp1C = cubicCurveC.cp1;
            float cp1XA = cp1A.x;
            float scaledCp1X = StringBuilderFactory.scaleAndOffsetFloat(cp1B.x, cp1XA, f, cp1XA);
            float cp1YA = cp1A.y;
            cp1C.set(scaledCp1X, StringBuilderFactory.scaleAndOffsetFloat(cp1B.y, cp1YA, f, cp1YA));

            CubicCurve cubicCurveD = (CubicCurve) arrayList2.get(minSize);

            PointF cp2A = cubicCurveA.cp2;
            PointF cp2B = cubicCurveB.cp2;
            float cp2AX = cp2A.x;
            float scaledCp2X = StringBuilderFactory.scaleAndOffsetFloat(cp2B.x, cp2AX, f, cp2AX);
            float cp2YA = cp2A.y;
            cubicCurveD.cp2.set(scaledCp2X, StringBuilderFactory.scaleAndOffsetFloat(cp2B.y, cp2YA, f, cp2YA));

            CubicCurve cubicCurveE = (CubicCurve) arrayList2.get(minSize);

            PointF vertex1 = cubicCurveA.vertex;
            PointF vertex2 = cubicCurveB.vertex;
            float vertexX1 = vertex1.x;
            float scaledVertexX = StringBuilderFactory.scaleAndOffsetFloat(vertex2.x, vertexX1, f, vertexX1);
            float vertexY1 = vertex1.y;
            cubicCurveE.vertex.set(scaledVertexX, StringBuilderFactory.scaleAndOffsetFloat(vertex2.y, vertexY1, f, vertexY1));
        }

        // Transforms run from last to first, and each gets the previous result. A transform may
        // return a different ShapeData, and that one is drawn.
        List list = this.transforms;
        if (list != null) {
            for (int i = list.size() - 1; i >= 0; i--) {
                shapeData3 = ((ShapeTransform) this.transforms.get(i)).apply(shapeData3);
            }
        }

        Path path = this.path;
        // Clears the contours drawn by the previous call from the shared path.
        path.reset();

        PointF initialPoint3 = shapeData3.initialPoint;
        path.moveTo(initialPoint3.x, initialPoint3.y);

        // A static scratch point that tracks the pen position; its old value is overwritten here.
        PointF currentPoint = DisplayConstants.tempPoint;
        currentPoint.set(initialPoint3.x, initialPoint3.y);

        for (int j = 0; j < shapeData3.curves.size(); ++j) {
            CubicCurve currentCurve = (CubicCurve) shapeData3.curves.get(j);
            PointF currentCp1 = currentCurve.cp1;
            boolean isCp1EqualToCurrent = currentCp1.equals(currentPoint);

            PointF currentCp2 = currentCurve.cp2;
            PointF currentVertex = currentCurve.vertex;
            boolean isCp2EqualToVertex = currentCp2.equals(currentVertex);

            // A curve whose first control point sits at the pen position and whose second sits on
            // its vertex is drawn as a straight line. For example, pen (0,0), cp1 (0,0), cp2 (5,5)
            // and vertex (5,5) become lineTo(5,5).
            if (isCp1EqualToCurrent && isCp2EqualToVertex) {
                path.lineTo(currentVertex.x, currentVertex.y);
            } else {
                path.cubicTo(currentCp1.x, currentCp1.y, currentCp2.x, currentCp2.y, currentVertex.x, currentVertex.y);
            }
            // The pen moves to this vertex, so the next curve's cp1 test compares against where
            // this curve ended.
            currentPoint.set(currentVertex.x, currentVertex.y);
        }

        if (shapeData3.closed) {
            path.close();
        }

        return path;
    }
}
