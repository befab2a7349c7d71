/*
 * Watches the bar's show animation. On start it fades two views of the content layout from
 * transparent to opaque, each timed to finish bar.c milliseconds after it is scheduled. On end it
 * calls bar.d().
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarShowListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public SnackbarShowListener(BaseTransientBottomBar bar) {
        super();
        this.bar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        BaseTransientBottomBar bar = this.bar;
        bar.d();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        BaseTransientBottomBar bar = this.bar;
        SnackbarContent content = bar.j;
        int totalDuration = bar.c;
        int fadeDuration = bar.a;
        // The content must be a SnackbarContentLayout, or the cast throws.
        SnackbarContentLayout layout = (SnackbarContentLayout) content;
        layout.c.setAlpha(0f);
        long duration = fadeDuration;
        TimeInterpolator interpolator = layout.e;
        // Delaying by c minus a makes the fade end exactly c ms after it starts; for example, c
        // 250 and a 180 give a 70 ms delay and a 180 ms fade.
        long startDelay = totalDuration - fadeDuration;
        ViewPropertyAnimator messageAnimator = layout.c.animate().alpha(1f).setDuration(duration).setInterpolator(interpolator);
        messageAnimator.setStartDelay(startDelay).start();
        // Visibility 0 is View.VISIBLE, so layout.d gets the same fade only when it is showing.
        if (layout.d.getVisibility() == 0) {
            layout.d.setAlpha(0f);
            layout.d.animate().alpha(1f).setDuration(duration).setInterpolator(interpolator).setStartDelay(startDelay).start();
        }
    }
}
