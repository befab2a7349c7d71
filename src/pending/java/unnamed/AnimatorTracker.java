/*
 * Keeps a list of state-array and animator pairs, plus a shared end listener that clears
 * runningAnimator when the animator it points to finishes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;

@RestrictTo
public final class AnimatorTracker {
    public final ArrayList<AnimatorEntry> entries = new ArrayList<>();
    @Nullable
    public ValueAnimator runningAnimator = null;
    /**
     * The same listener instance is attached to every tracked animator. The identity check means
     * an ending animator clears the field only if it is still the one stored there.
     */
    public final AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
        @Override
        public final void onAnimationEnd(Animator animator) {
            AnimatorTracker tracker = AnimatorTracker.this;
            if (tracker.runningAnimator == animator) {
                tracker.runningAnimator = null;
            }
        }
    };

    /**
     * Entries are kept in call order; tracking the same animator twice adds a second entry.
     */
    public final void track(int[] states, ValueAnimator valueAnimator) {
        AnimatorEntry entry = new AnimatorEntry(states, valueAnimator);
        valueAnimator.addListener(this.animatorListener);
        this.entries.add(entry);
    }

    public static final class AnimatorEntry {
        public AnimatorEntry(int[] states, ValueAnimator valueAnimator) {
        }
    }
}
