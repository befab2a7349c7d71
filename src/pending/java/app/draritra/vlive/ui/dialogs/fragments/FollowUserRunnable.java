/*
 * Runnable that follows the given user from the follow list adapter, passing along the TextView
 * the adapter updates.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import android.widget.TextView;

public final class FollowUserRunnable implements Runnable {
    public final FollowDialogFragment.FollowUserAdapter adapter;
    public final String userId;
    public final TextView textView;

    public FollowUserRunnable(FollowDialogFragment.FollowUserAdapter adapter, String userId, TextView textView) {
        this.adapter = adapter;
        this.userId = userId;
        this.textView = textView;
    }

    @Override
    public final void run() {
        FollowDialogFragment.FollowUserAdapter.followUserFromAdapter(adapter, userId, textView);
    }
}
