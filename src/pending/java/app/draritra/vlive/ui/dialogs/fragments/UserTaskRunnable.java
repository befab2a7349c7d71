/*
 * Runnable whose value field changes type with kind: for 0 it is a TextView, used to unfollow a
 * user through the search adapter. For any other kind it is a ConnectInstagramResponse, shown on a
 * UserProfileDialogFragment owner with the username.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import android.widget.TextView;

import app.draritra.vlive.protocol.model.response.ConnectInstagramResponse;

public final class UserTaskRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final String username;
    public final Object value;

    public UserTaskRunnable(Object owner, String username, int kind, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.username = username;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SearchUserDialogFragment.SearchUserAdapter.unfollowUser(
                        (SearchUserDialogFragment.SearchUserAdapter) owner, username, (TextView) value);
                return;
            // The casts of owner and value hold only if the caller built this with a matching
            // kind.
            default:
                UserProfileDialogFragment.showInstagramConnected(
                        (UserProfileDialogFragment) owner, username, (ConnectInstagramResponse) value);
                return;
        }
    }
}
