/*
 * When the dialog is dismissed, revokes the current access and refresh tokens and clears all
 * stored token state. It then starts two account-data fetches and saves the config with the
 * relogin flag set.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.synelix.mbid.loginsdk.util.AccountManagerHelper;
import com.synelix.mbid.loginsdk.util.AccountRemover;

public final class ReLoginDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
        TokenRevoker revoker = new TokenRevoker();
        // Falls back to the persisted access token when the in-memory one is empty, so revocation
        // still targets that token.
        if (TextUtils.isEmpty(TokenStore2.accessToken)) {
            String token = MbidConfig.getApplicationContext().getSharedPreferences("mbid.account", 0)
                    .getString("mbid.accessToken", "");
            TokenStore2.accessToken = token == null ? "" : token;
        }
        // Revocation must run before the setters below clear both tokens.
        TokenRevoker.Companion.revokeToken(TokenStore2.accessToken);
        TokenRevoker.Companion.revokeToken(TokenStore2.getRefreshToken());
        TokenStore2.setAccessToken("");
        TokenStore2.scheduleTokenRefresh(0L);
        TokenStore2.setRefreshToken("");
        TokenStore2.setRefreshTokenExpiresAt(0L);
        TokenStore2.setAccessTokenUuid("");
        AccountManagerHelper.fetchAccountData(new AccountLoginCallback(revoker));
        AccountManagerHelper.fetchAccountData(new AccountRemover(""));
        MbidConfig.getConfig().setMBID_NOTIFY_RELOGIN_DIALOG(true);
        MbidConfig.saveConfig(MbidConfig.getConfig());
    }
}
