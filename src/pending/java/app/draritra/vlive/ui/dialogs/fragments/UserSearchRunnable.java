/*
 * Runnable that changes a follow state from one of two adapters: kind 0 unfollows through the
 * follow list adapter, and any other kind follows through the search user adapter. It always
 * passes the stored user id and row TextView.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class UserSearchRunnable implements Runnable {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final String userId;
    public final TextView textView;

    public UserSearchRunnable(RecyclerView.Adapter adapter, String userId, TextView textView, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.userId = userId;
        this.textView = textView;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                FollowDialogFragment.FollowUserAdapter.unfollowUserFromAdapter(
                        (FollowDialogFragment.FollowUserAdapter) adapter, userId, textView);
                return;
            // Reached for every kind other than 0, so the adapter must be a SearchUserAdapter
            // here.
            default:
                SearchUserDialogFragment.SearchUserAdapter.followUser(
                        (SearchUserDialogFragment.SearchUserAdapter) adapter, userId, textView);
                return;
        }
    }
}
