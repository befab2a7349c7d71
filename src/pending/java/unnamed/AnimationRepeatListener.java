/*
 * On each repeat of the animation, moves the drawable's current segment to the next indicator
 * color, wrapping around, and sets skipAnimationReset.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationRepeatListener extends AnimatorListenerAdapter {
    public final LinearIndeterminateDrawable drawable;

    public AnimationRepeatListener(LinearIndeterminateDrawable linearIndeterminateDrawable) {
        this.drawable = linearIndeterminateDrawable;
    }

    public final void onAnimationRepeat(Animator animator) {
        super.onAnimationRepeat(animator);
        LinearIndeterminateDrawable linearIndeterminateDrawable = this.drawable;
        // With 3 colors, the position goes 0, 1, 2, then (2+1)%3 = 0.
        linearIndeterminateDrawable.currentSegmentPosition = (linearIndeterminateDrawable.currentSegmentPosition + 1) % this.drawable.spec.indicatorColors.length;
        this.drawable.skipAnimationReset = true;
    }
}
