/*
 * Routes a click to one of three dialog fragment handlers, chosen by the action code fixed at
 * construction, and passes along the held fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import app.draritra.vlive.ui.dialogs.fragments.BaseDialogFragment;
import app.draritra.vlive.ui.dialogs.fragments.SettingsDialogFragment;
import app.draritra.vlive.ui.dialogs.fragments.UserProfileDialogFragment;

public final class DialogFragmentClickListener implements View.OnClickListener {

    public final int action;
    public final BaseDialogFragment fragment;

    public DialogFragmentClickListener(BaseDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BaseDialogFragment fragment = this.fragment;
        int action = this.action;
        // Actions 0 and 1 need a SettingsDialogFragment and any other value a
        // UserProfileDialogFragment; a mismatched fragment fails with ClassCastException on click,
        // not at construction.
        switch (action) {
            case 0:
                SettingsDialogFragment.onPrimaryActionClick((SettingsDialogFragment)fragment, view);
                break;
            case 1:
                SettingsDialogFragment.onSecondaryActionClick((SettingsDialogFragment)fragment, view);
                break;
            default:
                UserProfileDialogFragment.openFollowingList((UserProfileDialogFragment)fragment, view);
                break;
        }
    }
}
