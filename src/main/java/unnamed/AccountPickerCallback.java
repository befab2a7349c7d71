/*
 * Receives the result of an account lookup and acts according to the mode fixed at construction.
 * Mode 0 records the account, its user data and whether cross-app login is available on the main
 * page. Any other mode opens MbIdAccountPickerActivity and closes the main page, but only when
 * user data was found.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;

import com.synelix.mbid.loginsdk.data.model.AccountUserData;
import com.synelix.mbid.loginsdk.util.AccountManagerHelper;
import com.safedk.android.utils.Logger;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.onboarding.MbIdAccountPickerActivity;

public final class AccountPickerCallback implements AccountManagerHelper.AccountCallback {
    public final int mode;
    public final MainPage mainPage;

    public AccountPickerCallback(int mode, MainPage mainPage) {
        this.mode = mode;
        this.mainPage = mainPage;
    }

    @Override
    public final void onAccountLoaded(Account account, AccountUserData accountUserData) {
        int mode = this.mode;
        MainPage mainPage = this.mainPage;
        switch (mode) {
            case 0:
                int state0 = MainPage.sessionState;
                mainPage.getClass();
                // The fields are written inside runOnUiThread, so the page state changes on the
                // main thread. crossAppLoginAvailable is true exactly when user data is non-null.
                mainPage.runOnUiThread(() -> {
                    mainPage.mbIdAccount = account;
                    mainPage.mbIdUserData = accountUserData;
                    mainPage.loginConfig.crossAppLoginAvailable = accountUserData != null;
                });
                return;
            default:
                int state1 = MainPage.sessionState;
                if (accountUserData == null) {
                    mainPage.getClass();
                } else {
                    mainPage.getClass();
                    Intent intent = new Intent();
                    intent.setClass(mainPage, MbIdAccountPickerActivity.class);
                    intent.putExtra("account", accountUserData);
                    startActivitySafely(mainPage, intent);
                    // Finishing right after starting the picker means the main page does not stay
                    // on the back stack behind it.
                    mainPage.finish();
                }

        }
    }

    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is skipped silently; otherwise the call goes straight to
        // Context.startActivity.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
