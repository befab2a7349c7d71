/*
 * Marks the owner's target as animating as soon as an animation starts. The other animator
 * callbacks keep the adapter's empty defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationStartListener extends AnimatorListenerAdapter {
    public final AlphaHost owner;

    public AnimationStartListener(AlphaHost alphaHost) {
        this.owner = alphaHost;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.owner.target.setAnimating(true);
    }
}
