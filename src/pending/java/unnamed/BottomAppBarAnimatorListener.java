/*
 * Listens to an animation of one BottomAppBar and, when the animation ends, sets the bar's field f
 * to null.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {
	
	public final BottomAppBar bottomAppBar;

	@Override
	public final void onAnimationStart(Animator animator) {
		
		int i = BottomAppBar.B;
		// getClass acts as a null check, so a null bar makes this throw.
		bottomAppBar.getClass();
	}
	
	@Override
	public final void onAnimationEnd(Animator animator) {
		
		int i = BottomAppBar.B;
		bottomAppBar.getClass();
		bottomAppBar.f = null;
	}

	public BottomAppBarAnimatorListener(BottomAppBar bottomAppBar)
	{
		this.bottomAppBar = bottomAppBar;
	}
}
