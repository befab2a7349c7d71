package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import lanmevia.mb32.account.AccountHelper;

/**
 * The "login free" link in the login prompt's text: opens the login page and closes the prompt.
 */
public final class LoginFreeSpan extends LoginPromptDialog.LinkClickSpan {
    public final LoginPromptDialog dialog;

    public LoginFreeSpan(LoginPromptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(@NonNull View view) {
        AccountHelper.showLoginPage(dialog.getActivity(), "loginPromptPage");
        dialog.dismiss();
    }
}
