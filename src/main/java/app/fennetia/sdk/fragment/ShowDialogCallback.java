/*
 * A ControlCallback that shows the ProgressDialog it was built with; MenuItemClickListener passes
 * it as the first callback of the basic-information load, paired with DismissDialogCallback.
 */
package app.fennetia.sdk.fragment;

import android.app.ProgressDialog;

import unnamed.ControlCallback;

public final class ShowDialogCallback implements ControlCallback {
    private final ProgressDialog dialog;
    final IndividualPageV4Fragment individualPageV4Fragment;

    public ShowDialogCallback(IndividualPageV4Fragment individualPageV4Fragment, ProgressDialog progressDialog) {
        this.individualPageV4Fragment = individualPageV4Fragment;
        this.dialog = progressDialog;
    }

    @Override
    public final void call() {
        this.dialog.show();
    }
}
