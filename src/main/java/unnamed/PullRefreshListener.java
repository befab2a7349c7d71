package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * A pull-to-refresh that asks for a reload on the EventBus: it posts BusEvent(type) (22 reloads
 * the library's playlists). Written for the build from its caller (the first commit names it but
 * does not hold it).
 */
public final class PullRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int eventType;

    public PullRefreshListener(int eventType) {
        this.eventType = eventType;
    }

    @Override
    public void onRefresh() {
        EventBus.getDefault().post(new BusEvent(eventType));
    }
}
