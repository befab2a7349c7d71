/*
 * On click, dismisses the owner's dialog, but only when that dialog exists and is showing, so
 * repeated clicks do nothing.
 */
package unnamed;

import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {

    public final ProfilePicDialog owner;

    public DismissDialogClickListener(ProfilePicDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (owner.dialog != null && owner.dialog.isShowing()) {
            owner.dialog.dismiss();
        }
    }
}
