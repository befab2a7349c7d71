/*
 * Animates a linear indeterminate progress bar from a single fraction property. Over an 1800 ms
 * cycle the fraction runs from 0 to 1, and its setter turns it into clamped positions for four
 * segments, each with its own delay, duration and interpolator, and then asks the drawable to
 * redraw. startAnimation builds both animators and must run before requestFinish, which plays out
 * the rest of the cycle once.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Property;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.google.android.material.progressindicator.BaseProgressIndicator$c;
import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

import java.util.Arrays;

public final class LinearIndeterminateAnimator extends IndeterminateAnimator<ObjectAnimator> {
    /**
     * Each segment moves in the window from its delay to delay plus duration within the 1800 ms
     * cycle: 1267–1800, 1000–1567, 333–1183 and 0–750 ms, so every window fits inside one cycle.
     */
    public static final int[] LINE_DURATIONS = {533, 567, 850, 750};
    public static final int[] LINE_DELAYS = {1267, 1000, 333, 0};
    public static final Property ANIMATION_FRACTION_PROPERTY = new Property(Float.class, "animationFraction") {
        @Override // android.util.Property
        public Object get(Object object) {
            return ((LinearIndeterminateAnimator) object).animationFraction;
        }

        @Override // android.util.Property
        public void set(Object object, Object value) {
            LinearIndeterminateAnimator linearIndeterminateAnimator = (LinearIndeterminateAnimator) object;
            // Converts the fraction to milliseconds in the cycle; for example, 0.5 gives 900.
            int i = (int) ((linearIndeterminateAnimator.animationFraction = (Float) value) * 1800.0f);
            for (int i2 = 0; i2 < 4; i2++) {
                // At 900 ms, segment 2 gets (900 - 333) / 850 ≈ 0.667, segment 0 gets a negative
                // value and segment 3 gets 1.2; the interpolators can receive values outside 0 to
                // 1, and only their output is clamped.
                float fraction = (float) (i - LINE_DELAYS[i2]) / LINE_DURATIONS[i2];
                linearIndeterminateAnimator.segmentPositions[i2] = Math.max(0.0f, Math.min(1.0f, linearIndeterminateAnimator.interpolators[i2].getInterpolation(fraction)));
            }
            // The color refill is deferred to the next property update and done only once, after
            // which the flag is cleared.
            if (linearIndeterminateAnimator.pendingColorReset) {
                Arrays.fill(linearIndeterminateAnimator.segmentColors, ColorHelper.applyAlpha(linearIndeterminateAnimator.spec.c[linearIndeterminateAnimator.indicatorIndex], linearIndeterminateAnimator.drawable.alpha));
                linearIndeterminateAnimator.pendingColorReset = false;
            }
            linearIndeterminateAnimator.drawable.invalidateSelf();
        }
    };
    public Animatable2Compat.AnimationCallback animationCallback;
    public float animationFraction;
    public ObjectAnimator endAnimator;
    public int indicatorIndex;
    public final Interpolator[] interpolators;
    public boolean pendingColorReset;
    public final LinearProgressIndicatorSpec spec;
    public ObjectAnimator repeatAnimator;

    public LinearIndeterminateAnimator(@NonNull Context context, @NonNull LinearProgressIndicatorSpec linearProgressIndicatorSpec) {
        super(2);
        indicatorIndex = 0;
        animationCallback = null;
        spec = linearProgressIndicatorSpec;
        // Interpolator order must match LINE_DELAYS and LINE_DURATIONS, because index i in each
        // array describes the same segment.
        interpolators = new Interpolator[]{AnimationUtils.loadInterpolator(context, Interpolators.linear_indeterminate_line1_head_interpolator), AnimationUtils.loadInterpolator(context, Interpolators.linear_indeterminate_line1_tail_interpolator), AnimationUtils.loadInterpolator(context, Interpolators.linear_indeterminate_line2_head_interpolator), AnimationUtils.loadInterpolator(context, Interpolators.linear_indeterminate_line2_tail_interpolator)};
    }

    @Override // IndeterminateAnimator
    public void cancelAnimation() {
        // Only the repeating animator is cancelled, so a running end animator continues to its
        // end.
        Animator objectAnimator = this.repeatAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    @Override // IndeterminateAnimator
    public void resetState() {
        this.indicatorIndex = 0;
        int h = ColorHelper.applyAlpha(this.spec.c[0], this.drawable.alpha);
        int[] iArr = this.segmentColors;
        iArr[0] = h;
        iArr[1] = h;
    }

    @Override // IndeterminateAnimator
    public void setAnimationCallback(@NonNull BaseProgressIndicator$c cVar) {
        this.animationCallback = cVar;
    }

    @Override // IndeterminateAnimator
    public void requestFinish() {
        Animator objectAnimator = this.endAnimator;
        // Does nothing before startAnimation has built the end animator, or while the end
        // animation is already running.
        if (objectAnimator != null && !objectAnimator.isRunning()) {
            cancelAnimation();
            // While the drawable is hidden, the repeat animation is only cancelled and no end
            // animation runs.
            if (this.drawable.isVisible()) {
                this.endAnimator.setFloatValues(this.animationFraction, 1.0f);
                // Duration scales with the part of the cycle left: at fraction 0.25 the end run
                // lasts (1 - 0.25) × 1800 = 1350 ms, keeping the repeating cycle's speed.
                this.endAnimator.setDuration((long) ((1.0f - this.animationFraction) * 1800.0f));
                this.endAnimator.start();
            }
        }
    }

    @Override // IndeterminateAnimator
    public void startAnimation() {
        ObjectAnimator objectAnimator = this.repeatAnimator;
        Property property = ANIMATION_FRACTION_PROPERTY;
        // Animators are built once and reused on later starts, so their listeners are added only
        // once.
        if (objectAnimator == null) {
            this.repeatAnimator = ObjectAnimator.ofFloat(this, property, 0.0f, 1.0f);
            this.repeatAnimator.setDuration(1800);
            // A null interpolator makes the animator advance linearly, leaving the per-segment
            // interpolators to shape the motion.
            this.repeatAnimator.setInterpolator(null);
            // -1 is ValueAnimator.INFINITE, so the cycle repeats until it is cancelled.
            this.repeatAnimator.setRepeatCount(-1);
            this.repeatAnimator.addListener(new RepeatAnimatorListener(this));
        }
        if (this.endAnimator == null) {
            // Given a single value, the animator starts from the property's current value;
            // requestFinish sets both ends before each run.
            this.endAnimator = ObjectAnimator.ofFloat(this, property, 1.0f);
            this.endAnimator.setDuration(1800);
            this.endAnimator.setInterpolator(null);
            this.endAnimator.addListener(new EndAnimatorListener(this));
        }
        this.indicatorIndex = 0;
        int h = ColorHelper.applyAlpha(this.spec.c[0], this.drawable.alpha);
        int[] iArr = this.segmentColors;
        iArr[0] = h;
        iArr[1] = h;
        this.repeatAnimator.start();
    }

    @Override // IndeterminateAnimator
    public void clearAnimationCallback() {
        this.animationCallback = null;
    }
}
