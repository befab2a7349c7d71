/*
 * Routes a click by action code to a static handler, casting the single target for it: 1 hides the
 * keyboard for an AppCompatEditText, 0 opens a user channel from a UserFollowInfo, and any other
 * code opens the profile of a UserProfileDialogFragment. A target of the wrong type makes the cast
 * throw.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.draritra.vlive.protocol.model.model.UserFollowInfo;

public final class UserClickListener implements View.OnClickListener
{
    public final Object target;
    public final int action;

    private final static int ACTION_OPEN_USER_CHANNEL = 0;
    private final static int ACTION_HIDE_KEYBOARD = 1;

    public UserClickListener(Object target, int action)
    {
        this.action = action;
        this.target = target;
    }

    //region onClick
    //OpenUserChannel
    private void openUserChannel(Object userFollowInfo, View view)
    {
        UserProfileDialogFragment.RecommendUserAdapter.openUserChannel((UserFollowInfo) userFollowInfo, view);
    }

    //HideKeyboard
    private void hideKeyboard(Object editText, View view)
    {
        SettingsDialogFragment.hideKeyboard((AppCompatEditText) editText, view);
    }

    //OpenFacebookProfile
    private void openFacebookProfile(Object userProfileDialogFragment, View view)
    {
        UserProfileDialogFragment.openFacebookProfile((UserProfileDialogFragment) userProfileDialogFragment, view);
    }
    //endregion

    @Override
    public final void onClick(View view)
    {
        // Case 0 has no break, but as the last label it cannot fall through into another branch.
        switch (action)
        {
            case ACTION_HIDE_KEYBOARD:
                hideKeyboard(target, view);
                break;
            default:
                openFacebookProfile(target, view);
                break;
            case ACTION_OPEN_USER_CHANNEL:
                openUserChannel(target, view);
        }
    }
}
