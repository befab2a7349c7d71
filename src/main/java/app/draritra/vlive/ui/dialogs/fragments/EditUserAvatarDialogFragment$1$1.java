/*
 * Runnable posted to the UI thread from the save task's catch block; its only job is to hide the
 * fragment's progress bar (8 is View.GONE).
 */
package app.draritra.vlive.ui.dialogs.fragments;

class EditUserAvatarDialogFragment$1$1 implements Runnable {
    final EditUserAvatarDialogFragment$1 outer;

    public EditUserAvatarDialogFragment$1$1(EditUserAvatarDialogFragment$1 task) {
        this.outer = task;
    }

    @Override
    public void run() {
        this.outer.fragment.mProgressBar.setVisibility(8);
    }
}
