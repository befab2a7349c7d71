/*
 * One click listener that serves two call sites chosen by action. Action 0 forwards a feed to the
 * room-list feed adapter's user click handler, and any other value forwards a user profile to the
 * room fragment's header profile icon handler.
 */
package app.draritra.vlive.ui.main.fragments;

import app.draritra.vlive.protocol.model.response.FeedListResponse;

public final class FeedOrProfileClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object argument;

    public FeedOrProfileClickListener(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(android.view.View v) {
        // target and argument are cast to fit the branch, so a mismatched pair throws
        // ClassCastException on click.
        switch (action) {
            case 0: {
                RoomListFragment.FeedAdapter.bindUserClick((RoomListFragment.FeedAdapter) target, (FeedListResponse.Feed) argument, v);
                break;
            }
            default: {
                RoomFragment.onHeaderProfileIconClicked((RoomFragment) target, (app.draritra.vlive.Config.UserProfile) argument, v);
                break;
            }
        }
    }
}
