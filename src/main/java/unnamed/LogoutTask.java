package unnamed;

import android.accounts.Account;
import android.text.TextUtils;

import com.synelix.mbid.loginsdk.data.model.AccountUserData;
import com.synelix.mbid.loginsdk.util.AccountManagerHelper;

/**
 * On log-out, revokes the token kept on the device account (if any) with the server.
 */
public final class LogoutTask implements AccountManagerHelper.AccountCallback {
    public final TokenRevoker revoker;

    public LogoutTask(TokenRevoker revoker) {
        this.revoker = revoker;
    }

    @Override
    public final void onAccountLoaded(Account account, AccountUserData accountUserData) {
        if (accountUserData != null && !TextUtils.isEmpty(accountUserData.getToken())) {
            TokenRevoker.Companion.revokeToken(accountUserData.getToken());
        }
    }
}
