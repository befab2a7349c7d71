package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.synelix.mbid.loginsdk.util.AccountManagerHelper;
import com.synelix.mbid.loginsdk.util.AccountRemover;

public final class ReLoginDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
        TokenRevoker revoker = new TokenRevoker(0);
        if (TextUtils.isEmpty(AccountStore.accessToken)) {
            String token = MbidConfig.getContext().getSharedPreferences("mbid.account", 0)
                    .getString("mbid.accessToken", "");
            AccountStore.accessToken = token == null ? "" : token;
        }
        TokenRevoker.revoke(AccountStore.accessToken);
        TokenRevoker.revoke(AccountStore.getRefreshToken());
        AccountStore.setAccessToken("");
        AccountStore.setAccessTokenExpiry(0L);
        AccountStore.setRefreshToken("");
        AccountStore.setRefreshTokenExpiry(0L);
        AccountStore.setAccountId("");
        AccountManagerHelper.fetchAccountData(new LogoutTask(revoker));
        AccountManagerHelper.fetchAccountData(new AccountRemover(""));
        MbidConfig.getConfig().setMBID_NOTIFY_RELOGIN_DIALOG(true);
        MbidConfig.saveConfig(MbidConfig.getConfig());
    }
}
