/*
 * Acts on an account that AccountManagerHelper has loaded, but only when the account's user data
 * names this app's package as its creator. It then revokes the stored token and starts a second
 * account fetch, handled by an AccountRemover built from the account's email.
 */
package unnamed;

import android.accounts.Account;

import com.synelix.mbid.loginsdk.data.model.AccountUserData;
import com.synelix.mbid.loginsdk.util.AccountManagerHelper;
import com.synelix.mbid.loginsdk.util.AccountRemover;

import kotlin.jvm.internal.Intrinsics;

public final class AccountLoginCallback implements AccountManagerHelper.AccountCallback {
    public final TokenRevoker sessionStore;

    public AccountLoginCallback(TokenRevoker tokenRevoker) {
        this.sessionStore = tokenRevoker;
    }

    @Override // com.synelix.mbid.loginsdk.util.AccountManagerHelper.AccountCallback
    public final void onAccountLoaded(Account account, AccountUserData accountUserData) {
        // If there is no user data, or another package created the account, nothing is revoked or
        // fetched.
        if (accountUserData != null && Intrinsics.areEqual(accountUserData.getCreateBy(), MbidConfig.getAppPackageName())) {
            String token = accountUserData.getToken();
            TokenRevoker.Companion.revokeToken(token);
            String email = accountUserData.getEmail();
            // A null email throws NullPointerException here, after the token has already been
            // revoked but before the fetch starts.
            Intrinsics.checkNotNullParameter(email, "emailAccount");
            AccountManagerHelper.fetchAccountData(new AccountRemover(email));
        }
    }
}
