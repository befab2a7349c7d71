/*
 * Contract for an object that owns an AnimatorSet built from an animator resource and lets callers
 * start, pause, reset or end it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;

import androidx.annotation.AnimatorRes;

public interface AnimationController {
    @AnimatorRes int getAnimatorRes();

    boolean isRunning();

    void reset();

    void pause();

    void startAnimation();

    AnimatorSet getAnimatorSet();

    void onAnimationStart(Animator animator);

    void endAnimation();
}
