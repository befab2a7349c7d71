/*
 * One click listener shared by two call sites chosen by action. 0 sends a feed to the feed
 * adapter's scheme click handler; any other value passes a Runnable to the room fragment's
 * negative click handler for its top-down dialog.
 */
package app.draritra.vlive.ui.main.fragments;

import app.draritra.vlive.protocol.model.response.FeedListResponse;

public final class FeedOrRunnableClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object argument;

    public FeedOrRunnableClickListener(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(android.view.View v) {
        // The casts must match action, or the click throws ClassCastException.
        switch (action) {
            case 0: {
                RoomListFragment.FeedAdapter.bindSchemeClick((RoomListFragment.FeedAdapter) target, (FeedListResponse.Feed) argument, v);
                break;
            }
            default: {
                RoomFragment.handleTopDownDialogNegativeClick((RoomFragment) target, (java.lang.Runnable) argument, v);
                break;
            }
        }
    }
}
