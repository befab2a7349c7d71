/*
 * Responds to a finished account lookup: when user data came back, it opens the account picker
 * screen with that data under the "account" extra and then finishes the main page. The static
 * helper logs a call marker and starts the given intent, doing nothing for a null intent.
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

public final class AccountPickerCallback2 implements AccountManagerHelper.AccountCallback {
    public final MainPage mainPage;

    public AccountPickerCallback2(MainPage mainPage) {
        this.mainPage = mainPage;
    }

    @Override
    public final void onAccountLoaded(Account account, AccountUserData accountData) {
        MainPage mainPage = this.mainPage;
        if (accountData != null) {
            Intent intent = new Intent();
            intent.setClass(mainPage, MbIdAccountPickerActivity.class);
            intent.putExtra("account", accountData);
            startActivityChecked(mainPage, intent);
            mainPage.finish();
        }
    }

    public static void startActivityChecked(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
