/*
 * Animator listener that acts only on end: onAnimationEnd passes the animator to endCallback if
 * one is set. Each of the four callbacks first passes the animator to KotlinIntrinsics.g with the
 * name animation.
 */
package unnamed;

import android.animation.Animator;

public final class AnimatorEndListener implements Animator.AnimatorListener {
    /**
     * May be set or replaced at any time, and null means end events are ignored. The platform
     * calls onAnimationEnd after onAnimationCancel, so a canceled animation still reaches it.
     */
    public DrawableCallback<? super Animator, UnitResult> endCallback;

    @Override
    public final void onAnimationCancel(Animator animator) {
        KotlinIntrinsics.g(animator, "animation");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        KotlinIntrinsics.g(animator, "animation");
        DrawableCallback<? super Animator, UnitResult> callback = this.endCallback;
        if (callback != null) {
            UnitResult invoke = callback.invoke(animator);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        KotlinIntrinsics.g(animator, "animation");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        KotlinIntrinsics.g(animator, "animation");
    }
}
