/*
 * Records a shape outline as two parallel lists: path operations that applyTo replays into an
 * android Path, and shadow operations that draw edge shadows with gradient paints. lineTo and
 * addArc each append one path operation plus its shadow and update the current end point and edge
 * angle; when the edge turns, addShadowToAngle first inserts a zero-size arc shadow to fill the
 * corner. reset sets the start point and angles and clears both lists, and the constructor calls
 * it with start (0,0) and angle 270. Both lineTo and addArc read endX, endY and angle, so calls
 * must follow the order of the outline.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class ShapePath {
    /**
     * Current shadow direction in degrees, set by reset, lineTo, addArc and addShadowToAngle and
     * compared with each new edge's direction.
     */
    @Deprecated
    public float angle;
    /**
     * Set only by reset, as start angle plus sweep wrapped by % 360.
     */
    @Deprecated
    public float endAngle;
    /**
     * Current end point, where the next line or corner shadow starts.
     */
    @Deprecated
    public float endX;
    @Deprecated
    public float endY;
    @Deprecated
    public float startX;
    @Deprecated
    public float startY;
    /**
     * Path steps in the order added; applyTo replays them all.
     */
    public final ArrayList operations = new ArrayList();
    /**
     * Shadow draws in outline order, including corner arcs that have no matching path step.
     */
    public final ArrayList shadowOperations = new ArrayList();

    public static final class ArcOperation extends PathOperation {
        /**
         * One rectangle reused by every arc in applyTo; its contents only matter during a single
         * arcTo call.
         */
        public static final RectF rectF = new RectF();
        @Deprecated
        public float bottom;
        @Deprecated
        public float left;
        @Deprecated
        public float right;
        @Deprecated
        public float startAngle;
        @Deprecated
        public float sweepAngle;
        @Deprecated
        public float top;

        public ArcOperation(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        /**
         * Maps the path back into shape coordinates with the inverse matrix, adds the arc there,
         * then maps it forward again, so the stored rectangle and angles are read in shape space
         * while the path stays in the caller's space.
         */
        @Override // unnamed.ShapePath.PathOperation
        public final void applyTo(@NonNull Matrix matrix, @NonNull Path path) {
            Matrix matrix2 = this.matrix;
            matrix.invert(matrix2);
            path.transform(matrix2);
            RectF rectF2 = rectF;
            rectF2.set(this.left, this.top, this.right, this.bottom);
            // false joins the arc to the current point with a line rather than starting a new
            // contour.
            path.arcTo(rectF2, this.startAngle, this.sweepAngle, false);
            path.transform(matrix);
        }
    }

    public static final class ArcShadowOperation extends ShadowOperation {
        public final ArcOperation arcOperation;

        public ArcShadowOperation(ArcOperation arcOperation) {
            this.arcOperation = arcOperation;
        }

        /**
         * Draws the arc's shadow as a radial gradient clipped to the ring outside the arc, or
         * unclipped for a negative sweep.
         */
        @Override // unnamed.ShapePath.ShadowOperation
        public final void draw(Matrix matrix, @NonNull hn3 shadowRenderer, int i, @NonNull Canvas canvas) {
            ArcOperation arcOperation = this.arcOperation;
            float f = arcOperation.startAngle;
            float f2 = arcOperation.sweepAngle;
            RectF rectF = new RectF(arcOperation.left, arcOperation.top, arcOperation.right, arcOperation.bottom);
            shadowRenderer.getClass();
            // With a negative sweep the colour stops go in f, e, d order and the rectangle is not
            // grown; otherwise a pie path from the centre along the arc is built for clipping, the
            // rectangle is outset by i on every side and the stops go in d, e, f order.
            boolean z = f2 < 0.0f;
            Path path = shadowRenderer.g;
            // These stop arrays are static on hn3, so every draw overwrites the same arrays.
            int[] iArr = hn3.k;
            if (z) {
                iArr[0] = 0;
                iArr[1] = shadowRenderer.f;
                iArr[2] = shadowRenderer.e;
                iArr[3] = shadowRenderer.d;
            } else {
                path.rewind();
                path.moveTo(rectF.centerX(), rectF.centerY());
                path.arcTo(rectF, f, f2);
                path.close();
                rectF.inset(-i, -i);
                iArr[0] = 0;
                iArr[1] = shadowRenderer.d;
                iArr[2] = shadowRenderer.e;
                iArr[3] = shadowRenderer.f;
            }
            // Half the rectangle width is the gradient radius, and a zero or negative radius draws
            // nothing; for example width 100 and i 10 give radius 50, inner stop 1 - 10/50 = 0.8
            // and middle stop 0.8 + 0.2/2 = 0.9.
            float width = rectF.width() / 2.0f;
            if (width <= 0.0f) {
                return;
            }
            float f3 = 1.0f - (i / width);
            float[] fArr = hn3.l;
            fArr[1] = f3;
            fArr[2] = ((1.0f - f3) / 2.0f) + f3;
            RadialGradient radialGradient = new RadialGradient(rectF.centerX(), rectF.centerY(), width, iArr, fArr, Shader.TileMode.CLAMP);
            Paint paint = shadowRenderer.b;
            paint.setShader(radialGradient);
            canvas.save();
            canvas.concat(matrix);
            // Applies the rectangle's height-to-width ratio to the canvas so the circular gradient
            // follows an elliptical arc.
            canvas.scale(1.0f, rectF.height() / rectF.width());
            // For a forward sweep, clips out the pie interior and draws the path with the
            // renderer's h paint, so the gradient only shows outside the shape.
            if (!z) {
                canvas.clipPath(path, Region.Op.DIFFERENCE);
                canvas.drawPath(path, shadowRenderer.h);
            }
            canvas.drawArc(rectF, f, f2, true, paint);
            canvas.restore();
        }
    }

    public static final class LineOperation extends PathOperation {
        public float x;
        public float y;

        /**
         * Same inverse, draw, forward sequence as the arc, so x and y are in shape coordinates.
         */
        @Override // unnamed.ShapePath.PathOperation
        public final void applyTo(@NonNull Matrix matrix, @NonNull Path path) {
            Matrix matrix2 = this.matrix;
            matrix.invert(matrix2);
            path.transform(matrix2);
            path.lineTo(this.x, this.y);
            path.transform(matrix);
        }
    }

    public static final class LineShadowOperation extends ShadowOperation {
        public final LineOperation lineOperation;
        public final float startX;
        public final float startY;

        public LineShadowOperation(LineOperation lineOperation, float f, float f2) {
            this.lineOperation = lineOperation;
            this.startX = f;
            this.startY = f2;
        }

        /**
         * Edge direction from atan of rise over run, so it lies between -90 and 90; for example
         * (0,0) to (10,10) gives 45, and a vertical edge gives ±90 through an infinite ratio.
         */
        public final float computeAngle() {
            LineOperation lineOperation = this.lineOperation;
            return (float) Math.toDegrees(Math.atan((lineOperation.y - this.startY) / (lineOperation.x - this.startX)));
        }

        @Override // unnamed.ShapePath.ShadowOperation
        public final void draw(Matrix matrix, @NonNull hn3 shadowRenderer, int i, @NonNull Canvas canvas) {
            LineOperation lineOperation = this.lineOperation;
            // Builds a rectangle as long as the edge, then places it with the given matrix
            // translated to the start point and rotated to the edge angle, so the rectangle lies
            // along the edge.
            float hypot = (float) Math.hypot(lineOperation.y - this.startY, lineOperation.x - this.startX);
            RectF rectF = new RectF(0.0f, 0.0f, hypot, 0.0f);
            Matrix matrix2 = this.matrix;
            matrix2.set(matrix);
            matrix2.preTranslate(this.startX, this.startY);
            matrix2.preRotate(computeAngle());
            shadowRenderer.getClass();
            // Grows the rectangle to height i and shifts it up by i, so it spans y from -i to 0
            // beside the edge; the linear gradient runs across that height with stops f, e, d.
            rectF.bottom += (float) i;
            rectF.offset(0.0f, -i);
            int[] iArr = hn3.i;
            iArr[0] = shadowRenderer.f;
            iArr[1] = shadowRenderer.e;
            iArr[2] = shadowRenderer.d;
            Paint paint = shadowRenderer.c;
            float f = rectF.left;
            float f2 = rectF.top;
            paint.setShader(new LinearGradient(f, f2, f, rectF.bottom, iArr, hn3.j, Shader.TileMode.CLAMP));
            canvas.save();
            canvas.concat(matrix2);
            canvas.drawRect(rectF, paint);
            canvas.restore();
        }
    }

    /**
     * Base for path steps; each applies itself to a Path under a given matrix.
     */
    public static abstract class PathOperation {
        /**
         * Scratch matrix for the inverse transform in applyTo, one per operation.
         */
        public final Matrix matrix = new Matrix();

        public PathOperation() {
        }

        public abstract void applyTo(Matrix matrix2, Path path);
    }

    public static abstract class ShadowOperation {
        public static final Matrix identityMatrix = new Matrix();
        /**
         * Scratch matrix; the line shadow builds its edge transform here.
         */
        public final Matrix matrix = new Matrix();

        public ShadowOperation() {
        }

        public abstract void draw(Matrix matrix2, hn3 shadowRenderer, int i, Canvas canvas);
    }

    public ShapePath() {
        reset(0.0f, 0.0f, 270.0f, 0.0f);
    }

    public final void addArc(float f, float f2, float f3, float f4, float f5, float f6) {
        ArcOperation arcOperation = new ArcOperation(f, f2, f3, f4);
        arcOperation.startAngle = f5;
        arcOperation.sweepAngle = f6;
        this.operations.add(arcOperation);
        ArcShadowOperation arcShadowOperation = new ArcShadowOperation(arcOperation);
        // A negative sweep turns the shadow direction half around; for example start 0 and sweep
        // -90 give (180 - 90) % 360 = 90, and the corner shadow is first aimed at (0 + 180) % 360
        // = 180.
        float f7 = f5 + f6;
        boolean z = f6 < 0.0f;
        if (z) {
            f7 = (180.0f + f7) % 360.0f;
        }
        addShadowToAngle(z ? (f5 + 180.0f) % 360.0f : f5);
        this.shadowOperations.add(arcShadowOperation);
        this.angle = f7;
        // The end point lies on the ellipse inside the rectangle at start plus sweep degrees; for
        // example rectangle (0,0,100,100), start 0 and sweep 90 give (50, 100).
        double d = f5 + f6;
        this.endX = (((f3 - f) / 2.0f) * ((float) Math.cos(Math.toRadians(d)))) + ((f + f3) * 0.5f);
        this.endY = (((f4 - f2) / 2.0f) * ((float) Math.sin(Math.toRadians(d)))) + ((f2 + f4) * 0.5f);
    }

    // Turns the shadow to the given angle with a zero-size arc at the current end point.
    public final void addShadowToAngle(float f) {
        float f2 = this.angle;
        if (f2 == f) {
            return;
        }
        // The turn is (target - current + 360) % 360, and turns over 180 add no corner and leave
        // angle unchanged; for example angle 270 and target 0 give 90, so a 90-degree corner is
        // added, while target 180 gives 270 and is skipped.
        float f3 = ((f - f2) + 360.0f) % 360.0f;
        if (f3 > 180.0f) {
            return;
        }
        ArcOperation arcOperation = new ArcOperation(this.endX, this.endY, this.endX, this.endY);
        arcOperation.startAngle = this.angle;
        arcOperation.sweepAngle = f3;
        this.shadowOperations.add(new ArcShadowOperation(arcOperation));
        this.angle = f;
    }

    /**
     * Replays every path operation in insertion order onto path with the given matrix.
     */
    public final void applyTo(Matrix matrix, Path path) {
        ArrayList arrayList = this.operations;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((PathOperation) arrayList.get(i)).applyTo(matrix, path);
        }
    }

    public final void lineTo(float f, float f2) {
        LineOperation lineOperation = new LineOperation();
        lineOperation.x = f;
        lineOperation.y = f2;
        this.operations.add(lineOperation);
        // The shadow starts at the old end point, so endX and endY are updated only afterwards;
        // the corner goes in before the edge shadow. Example: from (0,0) to (10,0) the target is 0
        // + 270 = 270, equal to the initial angle, so no corner is added.
        LineShadowOperation lineShadowOperation = new LineShadowOperation(lineOperation, this.endX, this.endY);
        float computeAngle = lineShadowOperation.computeAngle();
        addShadowToAngle(computeAngle + 270.0f);
        float computeAngle2 = lineShadowOperation.computeAngle() + 270.0f;
        this.shadowOperations.add(lineShadowOperation);
        this.angle = computeAngle2;
        this.endX = f;
        this.endY = f2;
    }

    /**
     * Puts both start and end at (f, f2) and the shadow angle at f3; endAngle wraps f3 + f4, so
     * 270 and 180 give 90.
     */
    public final void reset(float f, float f2, float f3, float f4) {
        this.startX = f;
        this.startY = f2;
        this.endX = f;
        this.endY = f2;
        this.angle = f3;
        this.endAngle = (f3 + f4) % 360.0f;
        this.operations.clear();
        this.shadowOperations.clear();
    }
}
