/*
 * Click listener shared by the buttons of a user profile dialog. The action set at construction
 * picks which static handler of the fragment gets the click, and the fragment and clicked view are
 * passed through.
 */
package unnamed;

import android.view.View;

import app.draritra.vlive.ui.dialogs.fragments.UserProfileDialogFragment;

public final class ProfileClickListener implements View.OnClickListener {
    public final int action;
    public final UserProfileDialogFragment fragment;

    public ProfileClickListener(UserProfileDialogFragment userProfileDialogFragment, int action) {
        this.action = action;
        this.fragment = userProfileDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        UserProfileDialogFragment userProfileDialogFragment = this.fragment;
        // 0 follows and 1 closes. Every other value, not only 2, falls through to the login
        // request.
        switch (action) {
            case 0:
                UserProfileDialogFragment.onFollowButtonClick(userProfileDialogFragment, view);
                return;
            case 1:
                UserProfileDialogFragment.onCloseButtonClick(userProfileDialogFragment, view);
                return;
            default:
                UserProfileDialogFragment.requestInstagramLogin(userProfileDialogFragment, view);
                return;
        }
    }
}
