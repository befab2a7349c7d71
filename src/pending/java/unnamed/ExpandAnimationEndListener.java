/*
 * Clears the behavior's currentAnimation when an animation finishes, so the behavior no longer
 * holds an animator that has ended.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

public final class ExpandAnimationEndListener extends AnimatorListenerAdapter {
    public ExpandAnimationEndListener(ExpandableTransformationBehavior expandableTransformationBehavior) {
        this.behavior = expandableTransformationBehavior;
    }

    public final ExpandableTransformationBehavior behavior;

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so cancelled animations are cleared
        // too.
        behavior.currentAnimation = null;
    }
}
