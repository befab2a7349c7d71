package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Runs (on the UI thread) when a follow started from a list row went through; the kind says which
 * row. Kind 17, the DJ card of CarouselAdapter: the progress bar that replaced the follow button
 * goes and the "following" label shows. Written for the build from its caller.
 */
public final class FollowResultHandler implements Runnable {
    public final int kind;
    public final TextView followingText;
    public final ProgressBar progressBar;

    public FollowResultHandler(int kind, TextView followingText, ProgressBar progressBar) {
        this.kind = kind;
        this.followingText = followingText;
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        progressBar.setVisibility(View.GONE);
        followingText.setVisibility(View.VISIBLE);
    }
}
