package com.synelix.mbid.loginsdk.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Build;

import com.synelix.mbid.loginsdk.data.model.AccountUserData;

import unnamed.AccountManagerApi22;
import unnamed.ApiCookieJar;
import unnamed.Dispatchers;
import unnamed.Intrinsics;
import unnamed.ResultKt;
import unnamed.SdkHolder;
import unnamed.StringResources;

/**
 * Callback that clears the local account store and, when this app created it, removes the system
 * account named by accountName.
 */
public final class AccountRemover implements AccountManagerHelper.AccountCallback {
    public final String accountName;

    public AccountRemover(String str) {
        this.accountName = str;
    }

    @Override
    public final void onAccountLoaded(Account account, AccountUserData accountUserData) {
        Context context = SdkHolder.getContext();
        // Database clearing runs asynchronously on the default dispatcher, so it may finish before
        // or after the system account removal below.
        ApiCookieJar.launch$default(ResultKt.CoroutineScope(Dispatchers.defaultDispatcher), null, null, new
                ClearDatabaseCoroutine(null), 3);
        String type = context.getResources().getString(StringResources.mixerbox_account_type);
        String str = this.accountName;
        // The account is rebuilt from the stored name and the mixerbox account type, not taken
        // from the loaded account argument.
        Account account2 = new Account(str, type);
        // Only remove the system account when this app created it
        if (accountUserData != null && Intrinsics.areEqual(accountUserData.getCreateBy(), context.getPackageName())) {
            AccountManager accountManager = AccountManager.get(context);
            // removeAccountExplicitly needs API 22; older versions use the callback-less
            // removeAccount.
            if (Build.VERSION.SDK_INT >= 22) {
                AccountManagerApi22.removeAccountExplicitly(accountManager, account2);
            } else {
                accountManager.removeAccount(account2, null, null);
            }
        }
    }
}
