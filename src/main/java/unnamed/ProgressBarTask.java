package unnamed;

import android.view.View;

/**
 * Hides the song picker's progress bar once a page of results has been shown (posted to the bar's
 * own queue by the paging listener's caller).
 */
public final class ProgressBarTask implements Runnable {
    public final SelectSongDialog2.PagingScrollListener listener;

    public ProgressBarTask(SelectSongDialog2.PagingScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.owner.progressBar.setVisibility(View.GONE);
    }
}
