/*
 * Adapts a framework ValueAnimator to an androidx ViewPropertyAnimatorUpdateListener. For every
 * frame the animator reports, onAnimationUpdate invokes the wrapped listener once; the view is
 * stored alongside it.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

public final class ViewAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final ViewPropertyAnimatorUpdateListener updateListener;
    public final View view;

    public ViewAnimationListener(ViewPropertyAnimatorUpdateListener updateListener, View view) {
        this.updateListener = updateListener;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        this.updateListener.a();
    }
}
