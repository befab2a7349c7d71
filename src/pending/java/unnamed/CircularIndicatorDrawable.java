/*
 * Draws a circular progress indicator. drawIndicator maps the canvas so the circle's centre is the
 * origin and angle zero points up. It also stores the stroke width, cap radius and arc radius that
 * drawTrack and drawSegment then use, so it must run first in each pass. Sizes come from the spec
 * in unscaled units and are stretched to fit the bounds.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;

public final class CircularIndicatorDrawable extends ProgressDrawingDelegate<CircularProgressIndicatorSpec> {
    public float strokeWidth;
    public float capRadius;
    public float arcRadius;
    public int direction = 1;

    public CircularIndicatorDrawable(@NonNull CircularProgressIndicatorSpec spec) {
        super(spec);
    }

    @Override
    public final void drawIndicator(@NonNull Canvas canvas, @NonNull Rect bounds, @FloatRange float growFraction) {
        // The scale factors map the getSize() square onto the bounds. For example, spec.g 40 and
        // spec.h 4 give a size of 48, so bounds 96 pixels wide give a ratio of 2 and an
        // outerXOffset of 24.
        float sizeRatioX = (float) bounds.width() / getSize();
        float sizeRatioY = (float) bounds.height() / getSize();
        CircularProgressIndicatorSpec spec = (CircularProgressIndicatorSpec) this.spec;
        float outerXOffset = (((float) spec.g) / 2.0f) + ((float) spec.h);
        // Translating by the scaled offset and then scaling puts the origin at the centre of the
        // square. The clip keeps drawing inside that square.
        canvas.translate((sizeRatioX * outerXOffset) + ((float) bounds.left), (outerXOffset * sizeRatioY) + ((float) bounds.top));
        canvas.scale(sizeRatioX, sizeRatioY);
        // Rotating by -90 degrees makes angle zero point up instead of right.
        canvas.rotate(-90.0f);
        canvas.clipRect(-outerXOffset, -outerXOffset, outerXOffset, outerXOffset);
        int i = spec.i;
        // A non-zero spec.i reverses the drawing direction by negating every angle in drawSegment.
        this.direction = i == 0 ? 1 : -1;
        this.strokeWidth = ((float) spec.a) * growFraction;
        this.capRadius = ((float) spec.b) * growFraction;
        // With spec.g 40 and spec.a 4 the arc radius is 18. The adjustment below then adds or
        // removes 1 at a growFraction of 0.5.
        this.arcRadius = ((float) (spec.g - spec.a)) / 2.0f;
        // the radius shifts with the track thickness while the show/hide animation runs
        if ((drawable.isShowing() && ((CircularProgressIndicatorSpec) this.spec).e == 2) || (drawable.isHiding() && spec.f == 1)) {
            this.arcRadius += ((1.0f - growFraction) * ((float) spec.a)) / 2.0f;
        } else if ((drawable.isShowing() && spec.e == 1) || (drawable.isHiding() && ((CircularProgressIndicatorSpec) this.spec).f == 2)) {
            this.arcRadius -= ((1.0f - growFraction) * ((float) spec.a)) / 2.0f;
        }
    }

    @Override
    public final void drawSegment(
            @NonNull Canvas canvas,
            @NonNull Paint paint,
            @FloatRange float start,
            @FloatRange float end,
            @ColorInt int color) {
        // Equal start and end values draw nothing. Both values are fractions of a full turn.
        if (start != end) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.BUTT);
            paint.setAntiAlias(true);
            paint.setColor(color);
            paint.setStrokeWidth(this.strokeWidth);
            float startDegree = start * 360.0f * ((float) this.direction);
            float intensity = end;
            // An end below start wraps past the top. For example, start 0.9 and end 0.1 give a
            // 72-degree sweep that begins at 324 degrees.
            if (end < start) {
                intensity += 1.0f;
            }
            float sweepAngle = (intensity - start) * 360.0f * ((float) this.direction);
            canvas.drawArc(new RectF(-this.arcRadius, -this.arcRadius, this.arcRadius, this.arcRadius), startDegree, sweepAngle, false, paint);
            // Rounded caps are added, one at each end, only when capRadius is positive and the arc
            // is not a full circle.
            if (this.capRadius > 0.0f && Math.abs(sweepAngle) < 360.0f) {
                paint.setStyle(Paint.Style.FILL);
                drawRoundedEnd(canvas, paint, this.strokeWidth, this.capRadius, startDegree);
                drawRoundedEnd(canvas, paint, this.strokeWidth, this.capRadius, startDegree + sweepAngle);
            }
        }
    }

    private void drawRoundedEnd(Canvas canvas, Paint paint, float width, float capRadius2, float angle) {
        canvas.save();
        canvas.rotate(angle);
        // After rotating to the end angle, the rounded rectangle straddles the arc at arcRadius;
        // it is one stroke wide and twice the cap radius tall.
        canvas.drawRoundRect(new RectF(this.arcRadius - (width / 2.0f), capRadius2, this.arcRadius + (width / 2.0f), -capRadius2), capRadius2, capRadius2, paint);
        canvas.restore();
    }

    @Override
    public final void drawTrack(@NonNull Canvas canvas, @NonNull Paint paint) {
        // The track colour is spec.d combined with the drawable's alpha. The track is drawn as a
        // full circle at the current arc radius and stroke width.
        int trackColor = CharClassifier.compositeWithAlpha(((CircularProgressIndicatorSpec) this.spec).d, this.drawable.alpha);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);
        paint.setColor(trackColor);
        paint.setStrokeWidth(this.strokeWidth);
        canvas.drawArc(new RectF(-this.arcRadius, -this.arcRadius, this.arcRadius, this.arcRadius), 0.0f, 360.0f, false, paint);
    }

    @Override
    public final int getPreferredWidth() {
        return getSize();
    }

    @Override
    public final int getPreferredHeight() {
        return getSize();
    }

    public final int getSize() {
        CircularProgressIndicatorSpec spec = (CircularProgressIndicatorSpec) this.spec;
        // The square's side is spec.g plus spec.h on each side, and both preferred dimensions
        // return it.
        return spec.g + (spec.h * 2);
    }
}
