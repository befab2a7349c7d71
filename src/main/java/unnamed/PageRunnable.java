package unnamed;

import android.os.Handler;
import android.view.View;

/**
 * Runs the search page's circular progress while its first page loads: the shown progress creeps
 * towards 95 until onLoadFinished sets loadProgress to 100, then the circle is hidden. Written for
 * the build from its caller, SearchResultsFragment.fetchVector.
 */
public final class PageRunnable implements Runnable {
    public final SearchResultsFragment fragment;
    public final Handler handler;

    public PageRunnable(SearchResultsFragment fragment, Handler handler) {
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (fragment.binding == null || !fragment.isAdded()) {
            return;
        }
        if (fragment.loadProgress >= 100) {
            fragment.binding.donutProgress.setProgress(100);
            fragment.binding.circleProgressLayout.setVisibility(View.GONE);
            return;
        }
        if (fragment.loadProgress < 95) {
            fragment.loadProgress += Math.max(1, (95 - fragment.loadProgress) / 10);
        }
        fragment.binding.donutProgress.setProgress(fragment.loadProgress);
        handler.postDelayed(this, 50L);
    }
}
