/*
 * Animates an indeterminate linear progress indicator. A repeating ObjectAnimator drives a
 * fraction from 0 to 1 every 333 ms. The ANIMATION_FRACTION setter turns each fraction into three
 * contiguous segments by writing six boundary values into bounds, may rotate the segment colors,
 * and asks the owning drawable to redraw. startAnimator and resetIndicator arm a color rotation by
 * setting restartPending and filling colors with the first indicator color.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.util.Property;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.progressindicator.BaseProgressIndicator$c;
import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

import java.util.Arrays;

public final class LinearIndeterminateDrawable extends IndeterminateAnimator<ObjectAnimator> {
    public static final Property ANIMATION_FRACTION = new Property(Float.class, "animationFraction") {
        @Override // android.util.Property
        public final Object get(Object object) {
            return Float.valueOf(((LinearIndeterminateDrawable) object).fraction);
        }

        @Override // android.util.Property
        public final void set(Object object, Object value) {
            LinearIndeterminateDrawable linearIndeterminateDrawable = (LinearIndeterminateDrawable) object;
            linearIndeterminateDrawable.fraction = ((Float) value).floatValue();
            // The fraction becomes elapsed milliseconds and then a position over 667 ms, so f runs
            // from 0 to about 0.499. For example, fraction 0.5 gives i = 166 and f of about 0.249.
            int i = (int) (linearIndeterminateDrawable.fraction * 333.0f);
            float[] bounds = linearIndeterminateDrawable.bounds;
            bounds[0] = 0.0f;
            float f = (float) i / 667;
            float interpolation = linearIndeterminateDrawable.interpolator.getInterpolation(f);
            bounds[1] = interpolation;
            bounds[2] = interpolation;
            // The offset equals 333/667, so the second boundary covers the other half of the
            // interpolator curve. The pairs (0, a), (a, b) and (b, 1) tile the whole track.
            float interpolation2 = linearIndeterminateDrawable.interpolator.getInterpolation(f + 0.49925038f);
            bounds[3] = interpolation2;
            bounds[4] = interpolation2;
            bounds[5] = 1.0f;
            // The rotation runs once per restart, on the first frame whose second boundary is
            // still below 1, and then restartPending is cleared.
            if (linearIndeterminateDrawable.restartPending && interpolation2 < 1.0f) {
                // Shift the colors so the next segment picks up the new indicator color
                int[] colors = linearIndeterminateDrawable.colors;
                colors[2] = colors[1];
                colors[1] = colors[0];
                colors[0] = CharClassifier.applyAlpha(linearIndeterminateDrawable.spec.c[linearIndeterminateDrawable.indicatorIndex], linearIndeterminateDrawable.owner.trackColor);
                linearIndeterminateDrawable.restartPending = false;
            }
            linearIndeterminateDrawable.owner.invalidateSelf();
        }
    };
    public ObjectAnimator animator;
    public float fraction;
    public int indicatorIndex = 1;
    public boolean restartPending;
    public final FastOutSlowInInterpolator interpolator;
    public final LinearProgressIndicatorSpec spec;

    public LinearIndeterminateDrawable(@NonNull LinearProgressIndicatorSpec linearProgressIndicatorSpec) {
        super(3);
        this.spec = linearProgressIndicatorSpec;
        this.interpolator = new FastOutSlowInInterpolator();
    }

    @Override // IndeterminateAnimator
    public final void cancelAnimation() {
        // The animator exists only after startAnimator has run, hence the null check.
        Animator objectAnimator = this.animator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    @Override // IndeterminateAnimator
    public final void invalidateAnimator() {
    }

    @Override // IndeterminateAnimator
    public final void registerAnimationCallback(@Nullable BaseProgressIndicator$c baseProgressIndicator$c) {
    }

    @Override // IndeterminateAnimator
    public final void resetIndicator() {
        this.restartPending = true;
        this.indicatorIndex = 1;
        Arrays.fill(this.colors, CharClassifier.applyAlpha(this.spec.c[0], this.owner.trackColor));
    }

    @Override // IndeterminateAnimator
    public final void startAnimator() {
        if (this.animator == null) {
            this.animator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0.0f, 1.0f);
            this.animator.setDuration(333L);
            // A null interpolator makes the animator run linearly, leaving the easing to the
            // FastOutSlowInInterpolator applied in the setter; a repeat count of -1 repeats
            // forever.
            this.animator.setInterpolator(null);
            this.animator.setRepeatCount(-1);
            this.animator.addListener(new AnimationRepeatListener(this));
        }
        // Colors are reset before starting, so the first frame's rotation gives colors[0] the
        // color at index 1 while the other two keep the first color.
        this.restartPending = true;
        this.indicatorIndex = 1;
        Arrays.fill(this.colors, CharClassifier.applyAlpha(this.spec.c[0], this.owner.trackColor));
        this.animator.start();
    }

    @Override // IndeterminateAnimator
    public final void unregisterAnimationCallbacks() {
    }
}
