/*
 * Runnable that runs one of two static header updates on a user profile dialog fragment, chosen by
 * an action code.
 */
package unnamed;

import app.draritra.vlive.ui.dialogs.fragments.UserProfileDialogFragment;

public final class FragmentActionRunner implements Runnable {
    public final int action;

    public final UserProfileDialogFragment fragment;

    public FragmentActionRunner(UserProfileDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int action = this.action;
        UserProfileDialogFragment fragment = this.fragment;
        // Action 0 refreshes the header after an avatar upload. Any other value, for example 1 or
        // -3, falls to the default update-and-notify path.
        switch (action) {
            case 0:
                UserProfileDialogFragment.refreshHeaderAfterAvatarUpload(fragment);
                return;
            default:
                UserProfileDialogFragment.updateHeaderAndNotify(fragment);
                return;
        }
    }
}
