package unnamed;

/** A page of a pager whose list follows the header's scroll (PageScrollCallback) and pull-to-refresh offset. */
public interface ScrollableListPage {
    void setScrollCallback(PageScrollCallback callback);

    void onSwipeRefreshLayoutRefresh(int yInterceptDistance);
}
