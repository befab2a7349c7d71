/*
 * When the watched animator ends, stops the indicator's animation and then, if a callback is set,
 * hands the indicator's drawable to that callback's a method.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final IndicatorAnimator drawable;

    public AnimationEndListener(IndicatorAnimator indicatorAnimator) {
        this.drawable = indicatorAnimator;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Cancelling comes first, so the callback runs after the indicator's own animation has
        // been stopped.
        this.drawable.cancelAnimation();
        IndicatorAnimator animator2 = this.drawable;
        Animatable2Compat.AnimationCallback animationCallback = animator2.animationCallback;
        if (animationCallback != null) {
            animationCallback.a(animator2.drawable);
        }
    }
}
