/*
 * Runs one action on the given profile fragment, chosen by kind: 0 calls unfollowUserAndRefresh, 1
 * calls updateTwitterButton, and any other value calls resetFacebookButton.
 */
package unnamed;

import app.draritra.vlive.ui.dialogs.fragments.UserProfileDialogFragment;

public final class UserProfileTask implements Runnable {
	public final int kind;
	public final UserProfileDialogFragment fragment;

	public UserProfileTask(UserProfileDialogFragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0: UserProfileDialogFragment.unfollowUserAndRefresh(fragment); break;
			case 1: UserProfileDialogFragment.updateTwitterButton(fragment); break;
			default: UserProfileDialogFragment.resetFacebookButton(fragment);
		}
	}
}
