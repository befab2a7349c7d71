/*
 * When an animation ends, removes a view from a WindowManager. The view's Boolean tag works as an
 * attached flag: removal happens only while it is TRUE, and it is set to FALSE first, so a second
 * end callback removes nothing. The start and repeat callbacks do nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.view.animation.Animation;

public final class ViewRemovingAnimationListener implements Animation.AnimationListener {
    public final WindowManager windowManager;
    public final View view;

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        ViewManager viewManager = this.windowManager;
        if (viewManager != null) {
            View view = this.view;
            // The tag must be set to a Boolean before the animation ends, because a null tag fails
            // when it is unboxed here.
            if (view == null || !((Boolean) view.getTag()).booleanValue()) {
                return;
            }
            view.setTag(Boolean.FALSE);
            viewManager.removeView(view);
        }
    }

    public ViewRemovingAnimationListener(View view, WindowManager windowManager) {
        this.windowManager = windowManager;
        this.view = view;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
