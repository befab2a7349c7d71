package unnamed;

import android.widget.AbsListView;
import android.widget.TextView;

import lanmevia.mb32.listview.swipe.SwipeMenuListView;

/**
 * Follows a page's list scrolling: tells the page when a scroll starts, comes to rest and when the
 * finger is lifted, and keeps the page's sticky section header in step with the first visible row.
 */
public class ListScrollHelper implements AbsListView.OnScrollListener, SwipeMenuListView.OnTouchEndListener {

    public interface ScrollRefreshListener {
        void onScrollStart();

        void onScrollIdle();

        void onScrollStop();
    }

    public interface StickyHeaderListener {
        void updateStickyHeader(int position);
    }

    public ScrollRefreshListener scrollListener;
    public StickyHeaderListener stickyListener;
    public TextView stickyHeader;
    public int stickyOffset;
    public int firstVisible = 0;
    public int scrollState = SCROLL_STATE_IDLE;

    /** The sticky header view and the page that fills it; offset is added to the row position. */
    public final void attachStickyHeader(TextView header, int offset, StickyHeaderListener listener) {
        this.stickyHeader = header;
        this.stickyOffset = offset;
        this.stickyListener = listener;
    }

    /** After the list's rows change, the sticky header is worked out again for the same position. */
    public final void onDataChanged() {
        if (stickyListener != null) {
            stickyListener.updateStickyHeader(firstVisible + stickyOffset);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
        if (scrollListener != null) {
            if (state == SCROLL_STATE_IDLE) {
                scrollListener.onScrollIdle();
            } else if (scrollState == SCROLL_STATE_IDLE) {
                scrollListener.onScrollStart();
            }
        }
        scrollState = state;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        firstVisible = firstVisibleItem;
        if (stickyListener != null) {
            stickyListener.updateStickyHeader(firstVisibleItem + stickyOffset);
        }
    }

    @Override
    public void onTouchEnd() {
        if (scrollListener != null) {
            scrollListener.onScrollStop();
        }
    }
}
