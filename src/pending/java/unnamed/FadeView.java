package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * A view that fades out (DispatchRunnable5 9 starts the 300 ms fade of its content); once the
 * fade ends the content is gone and its alpha is reset for the next time it shows. Written for
 * the build from its caller.
 */
public final class FadeView {
    public final View contentView;

    public FadeView(View contentView) {
        this.contentView = contentView;
    }

    /** The end of the fade: the content leaves the layout, at full alpha again. */
    public static final class FadeListener extends AnimatorListenerAdapter {
        public final FadeView fadeView;

        public FadeListener(FadeView fadeView) {
            this.fadeView = fadeView;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            fadeView.contentView.setVisibility(View.GONE);
            fadeView.contentView.setAlpha(1.0f);
        }
    }
}
