/*
 * Click listener with two uses picked by kind: 0 opens the profile of a UserFollowInfo target from
 * the follow list, and any other kind hands the click to EditUserAvatarDialogFragment's avatar
 * adjust handler.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import android.view.View;

import app.draritra.vlive.protocol.model.model.UserFollowInfo;

public final class FollowClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FollowClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                FollowDialogFragment.FollowUserAdapter.openUserProfile((UserFollowInfo) target, view);
                return;
            default:
                EditUserAvatarDialogFragment.handleAdjustAvatarClick((EditUserAvatarDialogFragment) target, view);
                return;
        }
    }
}
