/*
 * A Runnable that, when run, asks RoomListFragment to follow the feed's user, using the fragment,
 * feed and row view holder captured at construction.
 */
package app.draritra.vlive.ui.main.fragments;

import app.draritra.vlive.protocol.model.response.FeedListResponse;

public final class FeedUserBindRunnable implements java.lang.Runnable {
    public final RoomListFragment fragment;
    public final RoomListFragment.FeedUserViewHolder viewHolder;
    public final FeedListResponse.Feed feed;

    public FeedUserBindRunnable(RoomListFragment fragment, FeedListResponse.Feed feed, RoomListFragment.FeedUserViewHolder viewHolder) {
        this.fragment = fragment;
        this.feed = feed;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void run() {
        RoomListFragment.runFollowUser(fragment, feed, viewHolder);
    }
}
