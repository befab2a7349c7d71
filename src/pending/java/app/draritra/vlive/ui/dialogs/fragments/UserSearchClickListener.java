/*
 * Click listener shared by two follow buttons: kind 0 calls the follow list adapter's
 * following-button handler, and any other kind calls the search adapter's follow-button handler.
 * Both receive the user id and the TextView for that row along with the clicked view.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class UserSearchClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final String userId;
    public final TextView textView;

    public UserSearchClickListener(RecyclerView.Adapter adapter, String userId, TextView textView, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.userId = userId;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                FollowDialogFragment.FollowUserAdapter.onFollowingButtonClicked(
                        (FollowDialogFragment.FollowUserAdapter) adapter, userId, textView, view);
                return;
            // Any kind but 0 casts the adapter to the search adapter, so the kind must match the
            // adapter passed in.
            default:
                SearchUserDialogFragment.SearchUserAdapter.onFollowButtonClick(
                        (SearchUserDialogFragment.SearchUserAdapter) adapter, userId, textView, view);
                return;
        }
    }
}
