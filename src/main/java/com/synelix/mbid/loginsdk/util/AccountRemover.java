/*
 * Clears the local account data once an account has been loaded, through the AccountCallback hook.
 * On that callback it starts a background coroutine that empties the database, then picks the
 * account name and, if the app created the account, removes it from the system AccountManager. The
 * database wipe and the account removal run side by side, and neither waits for the other.
 */
package com.synelix.mbid.loginsdk.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.synelix.mbid.loginsdk.data.model.AccountUserData;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import unnamed.MbidConfig;
import mb32r.musica.gratis.music.player.free.download.R;

public final class AccountRemover implements AccountManagerHelper.AccountCallback {
    /**
     * Name given at construction. An empty or null value makes the callback use the loaded
     * account's name instead.
     */
    public final String accountName;

    public AccountRemover(String str) {
        this.accountName = str;
    }

    @Override
    public final void onAccountLoaded(Account account, AccountUserData accountUserData) {
        Context context = MbidConfig.getApplicationContext();
        // Fire-and-forget launch on the Default dispatcher. The database wipe is not awaited, so
        // the account removal below may finish before or after the rows are deleted.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new
                ClearDatabaseCoroutine(null));
        String type = context.getResources().getString(R.string.mixerbox_account_type);
        String str = this.accountName;
        // An empty name (log-out without one) means the loaded account.
        if (TextUtils.isEmpty(str) && account != null) {
            str = account.name;
        }
        // Only remove the system account when this app created it
        if (accountUserData != null && Intrinsics.areEqual(accountUserData.getCreateBy(), context.getPackageName())) {
            // The account type comes from the string resource above, so removal only targets
            // accounts of that type with the chosen name.
            Account account2 = new Account(str, type);
            AccountManager accountManager = AccountManager.get(context);
            // removeAccountExplicitly exists from API 22. Older devices use removeAccount with no
            // callback or handler, so its result is never checked.
            if (Build.VERSION.SDK_INT >= 22) {
                accountManager.removeAccountExplicitly(account2);
            } else {
                accountManager.removeAccount(account2, null, null);
            }
        }
    }
}
