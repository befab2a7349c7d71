/*
 * Clickable link span inside the login prompt dialog: a click starts login from the dialog's
 * activity with the source tag "loginPromptPage", then dismisses that dialog.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import lanmevia.mb32.account.AccountHelper;

public final class LoginLinkClickSpan extends LoginPromptDialog.LinkClickSpan {

    public final LoginPromptDialog dialog;

    public LoginLinkClickSpan(LoginPromptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(@NonNull View view) {
        LoginPromptDialog dialog = this.dialog;
        AccountHelper.startLogin(dialog.getActivity(), "loginPromptPage");
        dialog.dismiss();
    }
}
