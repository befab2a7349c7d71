package unnamed;

import android.view.View;
import android.view.animation.Animation;

import lanmevia.mb32.info.PopInfoView;

/**
 * End of the popup panel's hide animation (until showView installs its own listener): the shown
 * view is taken out, the panel hides, and the task queued last (showOrQueue) runs next.
 */
public final class HideAnimationListener implements Animation.AnimationListener {
    public final PopInfoView view;

    public HideAnimationListener(PopInfoView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        PopInfoView view = this.view;
        if (view.currentView != null) {
            view.removeView(view.currentView);
            view.currentView = null;
        }
        view.showing = false;
        if (!view.pendingTasks.isEmpty()) {
            view.pendingTasks.pop().run();
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }
}
