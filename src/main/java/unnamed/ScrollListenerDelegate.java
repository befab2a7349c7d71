/*
 * Forwards list scroll events to the owning VectorFragment's adHelper. The field is read again on
 * every event, so a helper set or cleared later is picked up, and events that arrive while it is
 * null are dropped.
 */
package unnamed;

import android.widget.AbsListView;

public final class ScrollListenerDelegate implements AbsListView.OnScrollListener {
    public final VectorFragment owner;

    public ScrollListenerDelegate(VectorFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        PageScrollCallback scrollCallback = owner.adHelper;
        if (scrollCallback != null) {
            scrollCallback.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public final void onScroll(
            AbsListView view,
            int firstVisibleItem,
            int visibleItemCount,
            int totalItemCount
    ) {
        PageScrollCallback scrollCallback = owner.adHelper;
        if (scrollCallback != null) {
            scrollCallback.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
