package unnamed;

import android.view.View;

/**
 * UI-thread work of the show page: kind 0 redraws the rows (an episode's download state changed),
 * kind 1 ends a page load: the rows are handed to the adapter and the progress bar hides.
 */
public final class ScrollTask implements Runnable {
    public final PodcastShowFragment fragment;
    public final int kind;

    public ScrollTask(PodcastShowFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        PodcastShowFragment fragment = this.fragment;
        if (fragment.adapter == null) return;
        switch (kind) {
            case 0:
                fragment.adapter.notifyDataSetChanged();
                return;
            default:
                fragment.adapter.setItems(fragment.items);
                fragment.hasLoaded = true;
                if (fragment.progressBar != null) {
                    fragment.progressBar.setVisibility(View.GONE);
                }
        }
    }
}
