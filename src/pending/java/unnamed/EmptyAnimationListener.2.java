package unnamed;

import android.view.animation.Animation;

/**
 * Every callback is a no-op, so attaching it changes nothing about the animation.
 */
public final class EmptyAnimationListener implements Animation.AnimationListener {
    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
