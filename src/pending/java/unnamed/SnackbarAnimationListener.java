/*
 * Animator listener for a transient bottom bar. When the animation starts, it fades child views of
 * the bar's content layout from opaque to transparent, using the bar's duration and the layout's
 * interpolator. When it ends, it calls bar.c().
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarAnimationListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public SnackbarAnimationListener(BaseTransientBottomBar bar, int mode) {
        this.bar = bar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        bar.c();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Fades out the message and, when shown, the action
        SnackbarContentLayout layout = (SnackbarContentLayout) bar.j;
        long duration = bar.b;
        TimeInterpolator interpolator = layout.e;
        // Alpha is reset to 1 first, so the fade always starts from fully opaque.
        layout.c.setAlpha(1.0f);
        // A zero start delay makes the fade run alongside the bar's own animation.
        layout.c.animate().alpha(0.0f).setDuration(duration).setInterpolator(interpolator).setStartDelay(0).start();
        if (layout.d.getVisibility() == View.VISIBLE) {
            layout.d.setAlpha(1.0f);
            layout.d.animate().alpha(0.0f).setDuration(duration).setInterpolator(interpolator).setStartDelay(0).start();
        }
    }
}
