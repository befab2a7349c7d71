package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A page whose content fades out (DispatchRunnable5 9 starts the 300 ms fade of its content).
 * Once the fade ends the
 * content is gone and its alpha is reset for the next time it shows. Written for the build from
 * its callers.
 */
public class FadeView extends Fragment {
    /** The page's content view (its root, once created). */
    public View contentView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView = view;
    }

    /** The end of the fade: the content leaves the layout, at full alpha again. */
    public static final class FadeListener extends AnimatorListenerAdapter {
        public final FadeView fadeView;

        public FadeListener(FadeView fadeView) {
            this.fadeView = fadeView;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (fadeView.contentView != null) {
                fadeView.contentView.setVisibility(View.GONE);
                fadeView.contentView.setAlpha(1.0f);
            }
        }
    }
}
