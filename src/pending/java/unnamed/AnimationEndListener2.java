/*
 * Chains animations: when the watched animation ends, the host prepares its next animation and
 * then starts pendingAnimator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener2 extends AnimatorListenerAdapter {

    public final PopupStateHolder host;

    public AnimationEndListener2(PopupStateHolder host) {
        super();
        this.host = host;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        PopupStateHolder hyperlink = this.host;
        // Preparation must come before start runs.
        hyperlink.prepareAnimation();
        hyperlink.pendingAnimator.start();
    }
}
