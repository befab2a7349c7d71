/*
 * Draws a linear progress indicator on a canvas prepared by adjustCanvas, which moves the origin
 * to the track's centre, applies the mirroring and offset for show and hide animations, clips to
 * the track, and records width, scaled height and corner radius. fillTrack then paints the track
 * and saves its rounded outline in clipPath, and fillIndicator draws each segment inside that
 * outline, so fillTrack must run before fillIndicator on every frame.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

public final class LinearIndicatorDrawingDelegate extends IndicatorDrawingDelegate<LinearProgressIndicatorSpec> {
    public Path clipPath;
    public float cornerRadius;
    public float height;
    public float width;

    public LinearIndicatorDrawingDelegate(@NonNull LinearProgressIndicatorSpec linearProgressIndicatorSpec) {
        super(linearProgressIndicatorSpec);
        // Width used until adjustCanvas reads the real bounds.
        this.width = 300.0f;
    }

    @Override
    public int getPreferredHeight() {
        return ((LinearProgressIndicatorSpec) this.spec).trackThickness;
    }

    @Override
    public int getPreferredWidth() {
        return -1;
    }

    @Override
    public void adjustCanvas(@NonNull Canvas canvas, @NonNull Rect rect, @FloatRange float f1) {
        this.width = rect.width();
        float orientedTrackThickness = (float) ((LinearProgressIndicatorSpec) this.spec).trackThickness;
        // The origin is the rect's centre plus half of any spare height, which puts the track
        // against the bottom: height 10 and thickness 4 give top + 5 + 3, so the track spans top +
        // 6 to top + 10.
        canvas.translate(rect.left + (((float) rect.width()) / 2.0f), rect.top + (((float) rect.height()) / 2.0f) + Math.max(0.0f, (((float) rect.height()) - ((float) ((LinearProgressIndicatorSpec) this.spec).trackThickness)) / 2.0f));
        if (((LinearProgressIndicatorSpec) this.spec).drawHorizontallyInverse) {
            canvas.scale(-1.0f, 1.0f);
        }
        // Flips vertically when showing with show behaviour 1 or hiding with hide behaviour 2,
        // which reverses the direction of the offset applied next.
        if ((((drawable.isShowing() && ((LinearProgressIndicatorSpec) this.spec).showAnimationBehavior == 1) || (drawable.isHiding() && ((LinearProgressIndicatorSpec) this.spec).hideAnimationBehavior == 2)) ? 1 : 0) != 0) {
            canvas.scale(1.0f, -1.0f);
        }
        if (drawable.isShowing() || drawable.isHiding()) {
            // Shifts by thickness * (f1 - 1) / 2: thickness 4 and f1 0.5 move the centre by -1, so
            // the 2-high track spans -2 to 0, flush with the edge at -thickness / 2.
            canvas.translate(0.0f, ((((float) ((LinearProgressIndicatorSpec) this.spec).trackThickness) * (f1 - 1.0f)) / 2.0f));
        }
        // The clip uses the full thickness, not the scaled one.
        canvas.clipRect((-this.width) / 2.0f, (-orientedTrackThickness) / 2.0f, this.width / 2.0f, orientedTrackThickness / 2.0f);
        // f1 scales the drawn thickness and corner radius; at 1 both are full size.
        this.height = ((float) ((LinearProgressIndicatorSpec) this.spec).trackThickness) * f1;
        this.cornerRadius = ((float) ((LinearProgressIndicatorSpec) this.spec).trackCornerRadius) * f1;
    }

    @Override
    public void fillIndicator(@NonNull Canvas canvas, @NonNull Paint paint, @FloatRange float f, @FloatRange float f2, @ColorInt int i) {
        // Equal start and end fractions mean an empty segment, so nothing is drawn.
        if (f != f2) {
            float f3 = -this.width;
            float f42 = 2.0f;
            // The left edge is -width / 2 at fraction 0, pushed left by two corner radii: width
            // 300, f 0.2 and radius 2 give 60 - 150 - 4 = -94.
            float f4 = (this.width * f) + (f3 / f42) - (this.cornerRadius * f42);
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            paint.setColor(i);
            canvas.save();
            // Clipping to the track outline trims the extended, rounded ends to the track's shape;
            // save and restore keep this clip from affecting later drawing.
            canvas.clipPath(this.clipPath);
            float f5 = this.height;
            float f6 = -f5;
            // The right edge is f2 * width - width / 2, so f2 0.5 with width 300 ends at 0, the
            // centre.
            RectF rectF = new RectF(f4, (f6 / f42), (f2 * this.width) + (f3 / f42), (f5 / f42));
            float f7 = this.cornerRadius;
            canvas.drawRoundRect(rectF, f7, f7, paint);
            canvas.restore();
        }
    }

    @Override
    public void fillTrack(@NonNull Canvas canvas, @NonNull Paint paint) {
        // The track colour has the drawable's overall alpha applied.
        int v = CharClassifier.compositeWithAlpha(((LinearProgressIndicatorSpec) this.spec).trackColor, drawable.totalAlpha);

        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(v);
        // Rebuilt on every call to match the current width and scaled height, and reused by
        // fillIndicator as its clip.
        this.clipPath = new Path();
        float f = this.width;
        float f2 = -f;
        float f3 = 2.0f;
        float f4 = this.height;
        RectF rectF = new RectF((f2 / f3), (-f4) / f3, (f / f3), f4 / f3);
        float f5 = this.cornerRadius;
        this.clipPath.addRoundRect(rectF, f5, f5, Path.Direction.CCW);
        canvas.drawPath(this.clipPath, paint);
    }
}
