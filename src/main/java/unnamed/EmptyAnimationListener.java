/*
 * Animation listener whose start, repeat and end callbacks all do nothing, for callers that need a
 * listener.
 */
package unnamed;

import android.view.animation.Animation;

public final class EmptyAnimationListener implements Animation.AnimationListener {
	public void onAnimationEnd(Animation paramAnimation) {
	}

	public void onAnimationRepeat(Animation paramAnimation) {
	}

	public void onAnimationStart(Animation paramAnimation) {
	}
}
