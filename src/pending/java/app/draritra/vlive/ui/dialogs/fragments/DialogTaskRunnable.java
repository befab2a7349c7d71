/*
 * Runs one of two deferred tasks chosen by kind: 0 runs updateAfterSave on an
 * EditUserAvatarDialogFragment$1 owner, and any other kind hides the keyboard of a
 * CreateRoomDialogFragment owner.
 */
package app.draritra.vlive.ui.dialogs.fragments;

public final class DialogTaskRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public DialogTaskRunnable(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                EditUserAvatarDialogFragment$1.updateAfterSave(((EditUserAvatarDialogFragment$1)owner));
                return;
            }
            default: {
                CreateRoomDialogFragment.hideKeyboardFromClick(((CreateRoomDialogFragment)owner));
                return;
            }
        }
    }
}
