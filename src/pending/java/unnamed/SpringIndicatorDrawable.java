/*
 * Progress drawable whose filled fraction follows the drawable level, from 0 to 10000, through a
 * spring animation. onLevelChange either lets SpringAnimation move the value toward the new level
 * through SPRING_PROGRESS, or, when system animations are off, sets progress straight away. draw
 * passes track and indicator painting to the drawing delegate using the current progress.
 * setVisibleInternal rereads the system animator duration scale on each visibility change, which
 * decides whether animation is skipped and recomputes the spring's stiffness-derived value.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.dynamicanimation.animation.FloatPropertyCompat;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

public final class SpringIndicatorDrawable<S extends IndicatorSpec> extends VisibilityAnimatedDrawable {

    /**
     * Set only in setVisibleInternal, to true when the animator duration scale is 0; onLevelChange
     * then bypasses the spring.
     */
    public boolean skipAnimation = false;

    // Driver.
    public float progress;
    public IndicatorDrawingDelegate<S> drawingDelegate;
    public final SpringForce spring;
    public final SpringAnimation springAnimation;

    public SpringIndicatorDrawable(@NonNull Context context, @NonNull IndicatorSpec baseSpec, @NonNull IndicatorDrawingDelegate<S> drawingDelegate) {
        super(context, baseSpec);
        this.drawingDelegate = drawingDelegate;
        // The delegate gets a back-reference to this drawable before any drawing happens.
        drawingDelegate.drawable = this;
        spring = new SpringForce();
        spring.b = 1.0f;
        spring.c = false;
        // sqrt(50), about 7.07, equals what setVisibleInternal computes at a duration scale of 1
        // (stiffness 50 / 1 = 50).
        spring.a = Math.sqrt(50.0f);
        spring.c = false;
        springAnimation = new SpringAnimation(this, SPRING_PROGRESS);
        springAnimation.r = spring;
        // The grow fraction is forced to full so the indicator draws at full size from the start;
        // the drawable is invalidated only if the value actually changed.
        if (growFraction != 1.0f) {
            growFraction = 1.0f;
            invalidateSelf();
        }
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        final Rect clip = new Rect();
        // Drawing is skipped when the bounds are empty, the drawable is not visible, or
        // getClipBounds reports an empty clip.
        if (!getBounds().isEmpty() && isVisible() && canvas.getClipBounds(clip)) {
            // Prepare for drawing.
            canvas.save();
            final Rect bounds = getBounds();
            final float fraction = getGrowFraction();
            // The spec is validated on every draw, before the canvas is adjusted for the bounds
            // and grow fraction.
            drawingDelegate.spec.validateSpec();
            drawingDelegate.adjustCanvas(canvas, bounds, fraction);

            drawingDelegate.fillTrack(canvas, paint);

            // Draw progress bar.
            int color = ColorMixer.withAlpha(baseSpec.indicatorColors[0], totalAlpha);
            // Only the first indicator color is used, with totalAlpha applied, and the filled span
            // runs from 0 to progress.
            drawingDelegate.fillIndicator(canvas, paint, 0.0f, progress, color);

            // Restore the canvas state.
            canvas.restore();
        }
    }

    @Override
    public final boolean setVisibleInternal(boolean visible, boolean restart, boolean animate) {
        boolean changed = super.setVisibleInternal(visible, restart, animate);
        ContentResolver contentResolver = context.getContentResolver();
        // The setting is read on each visibility change and defaults to 1. A value of 0 means
        // system animations are off.
        float animDurationScale = Settings.Global.getFloat(contentResolver, "animator_duration_scale", 1.0f);
        if (animDurationScale == 0f) {
            skipAnimation = true;
        } else {
            skipAnimation = false;

            // spring stiffness with validation
            final float stiffness = 50.0f / animDurationScale;
            if (stiffness <= 0) {
                throw new IllegalArgumentException("Spring stiffness constant must be positive.");
            }
            spring.a = Math.sqrt(stiffness);
            spring.c = false;
        }
        return changed;
    }

    @Override
    public final void jumpToCurrentState() {
        springAnimation.e();
        // Progress is the level divided by 10000, so level 2500 gives 0.25.
        progress = getLevel() / 10000.0f;
        invalidateSelf();
    }

    @Override
    public final boolean onLevelChange(int level) {
        if (skipAnimation) {
            springAnimation.e();
            progress = level / 10000.0f;
            invalidateSelf();
        } else {
            // The spring starts from the current progress in level units, for example 0.25 becomes
            // 2500, and heads for the new level; each step writes back through SPRING_PROGRESS.
            springAnimation.b = progress * 10000.0f;
            springAnimation.c = true;
            springAnimation.d(level);
        }
        // Returns true in both branches, reporting that the level change affects what is drawn.
        return true;
    }

    @Override
    public final int getIntrinsicWidth() {
        return drawingDelegate.getPreferredWidth();
    }

    @Override
    public final int getIntrinsicHeight() {
        return drawingDelegate.getPreferredHeight();
    }

    /**
     * Converts between progress (0 to 1) and the spring's level-scale value (0 to 10000). Reading
     * multiplies by 10000; writing divides back and invalidates, so every spring step redraws.
     */
    public static final FloatPropertyCompat SPRING_PROGRESS =
            new FloatPropertyCompat() {
                @Override
                public final float a(Object object) {
                    return ((SpringIndicatorDrawable<?>) object).progress * 10000.0f;
                }

                @Override
                public final void b(Object object, float value) {
                    SpringIndicatorDrawable<?> drawable = (SpringIndicatorDrawable<?>) object;
                    drawable.progress = value / 10000.0f;
                    drawable.invalidateSelf();
                }
            };
}
