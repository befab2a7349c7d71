package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * The fade-in of a toast's text (ToastHelper.fadeInAndOut): once it ends, the text starts the
 * fade-out (whose start offset keeps the text shown for the toast's time).
 */
public final class FadeInAnimationListener implements Animation.AnimationListener {
    public final View view;
    public final Animation fadeOut;

    public FadeInAnimationListener(View view, Animation fadeOut) {
        this.view = view;
        this.fadeOut = fadeOut;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        if (view != null) {
            view.startAnimation(fadeOut);
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }
}
