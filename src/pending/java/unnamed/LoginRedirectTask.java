/*
 * Starts email login for the prompt's address and opens the email login page on the main activity.
 * It then stores the email in the shared view model and closes the prompt.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.account.AccountHelper;

public final class LoginRedirectTask implements Runnable {
    public final LoginPromptDialog prompt;
    public final String email;

    public LoginRedirectTask(LoginPromptDialog loginPromptDialog, String string) {
        prompt = loginPromptDialog;
        email = string;
    }

    @Override
    public final void run() {
        FragmentActivity activity = prompt.requireActivity();
        AccountHelper.loginWithEmail(activity, email, "randomPop");
        Bundle bundle = new Bundle();
        bundle.putString("redirectFrom", "randomPop");
        ((MainPage) prompt.requireActivity()).openEmailLoginPage(bundle, "loginWithEMSPromptPage", email);
        prompt.viewModel.email = email;
        prompt.dismiss();
    }
}
