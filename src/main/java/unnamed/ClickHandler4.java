/*
 * Click listener whose behavior is fixed by the integer given at construction. A value of 0 posts
 * a ListItemOption for the hot leaderboard page on the default EventBus, and any other value
 * dispatches event 21 there through StringBuilderFactory.
 */
package unnamed;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

public final class ClickHandler4 implements View.OnClickListener {
    public final int action;

    public ClickHandler4(int i) {
        this.action = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                EventBus.getDefault().post(new ListItemOption(LeaderboardFragment.LeaderboardPage.LEADERBOARD_PAGE_HOT));
                return;
            default:
                int i = CommentsFragment2.DEFAULT_INDEX;
                StringBuilderFactory.dispatchEvent(21, EventBus.getDefault());
                return;
        }
    }
}
