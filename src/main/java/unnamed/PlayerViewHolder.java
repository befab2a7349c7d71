package unnamed;

import android.view.View;

/**
 * A row that loads its item (DispatchRunnable5 11): once the item is there the row's load-more
 * state is cancelled, its loading view hidden and its listener handed the item. Written for the
 * build from its caller.
 */
public final class PlayerViewHolder {
    public final View loadingView;
    public final Listener listener;
    public LoadMoreItem loadMoreItem;
    public Object item;

    /** Told when the row's item is ready. */
    public interface Listener {
        void onItemReady(Object item);
    }

    public PlayerViewHolder(View loadingView, Listener listener) {
        this.loadingView = loadingView;
        this.listener = listener;
    }
}
