/*
 * Runnable that defers one of three static actions on a user profile dialog fragment, chosen by
 * id: 0 checks the account owner, 1 follows the user and refreshes, and any other id updates the
 * description and notifies.
 */
package unnamed;

import app.draritra.vlive.ui.dialogs.fragments.UserProfileDialogFragment;

public final class UserProfileRunnable implements Runnable {
    public final int id;
    public final UserProfileDialogFragment fragment;

    public UserProfileRunnable(UserProfileDialogFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int id = this.id;
        UserProfileDialogFragment fragment = this.fragment;
        switch (id) {
            case 0:
                UserProfileDialogFragment.checkAccountOwner(fragment);
                return;
            case 1:
                UserProfileDialogFragment.followUserAndRefresh(fragment);
                return;
            default:
                UserProfileDialogFragment.updateDescriptionAndNotify(fragment);
                return;
        }
    }
}
