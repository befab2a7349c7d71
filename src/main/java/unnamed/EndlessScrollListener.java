package unnamed;

import android.widget.AbsListView;

/**
 * A list's scroll listener that loads the next page when the last rows come into view, and
 * passes every scroll on to the main page's shared PageScrollCallback (toolbar hiding). Written
 * for the build from its subclasses (the first commit names it but does not hold it), which name
 * their hooks hasNextPage/loadNextPage/showLoading or hasMore/loadMore, and the callback callback
 * or pageScrollCallback.
 */
public abstract class EndlessScrollListener implements AbsListView.OnScrollListener {
    /** Rows from the end at which the next page is asked for. */
    public static final int THRESHOLD = 3;

    public boolean loading;
    public PageScrollCallback callback;
    public PageScrollCallback pageScrollCallback;

    public boolean hasNextPage() {
        return hasMore();
    }

    public boolean hasMore() {
        return false;
    }

    public void loadNextPage() {
        loadMore();
    }

    public void loadMore() {
    }

    public void showLoading() {
    }

    private PageScrollCallback shared() {
        return callback != null ? callback : pageScrollCallback;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        PageScrollCallback shared = shared();
        if (shared != null) {
            shared.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        PageScrollCallback shared = shared();
        if (shared != null) {
            shared.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // A list with no rows of its own (only its header and footer) still waits for its first page.
        int frame = view instanceof android.widget.ListView
                ? ((android.widget.ListView) view).getHeaderViewsCount() + ((android.widget.ListView) view).getFooterViewsCount() : 0;
        if (!loading && totalItemCount > frame && firstVisibleItem + visibleItemCount >= totalItemCount - THRESHOLD
                && hasNextPage()) {
            loading = true;
            showLoading();
            loadNextPage();
        }
    }
}
