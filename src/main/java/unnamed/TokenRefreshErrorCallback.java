/*
 * Responds to any failed request by showing the re-login dialog.
 */
package unnamed;

import okhttp3.Response;

public final class TokenRefreshErrorCallback extends BaseCallback {
    @Override
    public final void onFailure(String str, Response response, Throwable th) {
        TokenStore2.showReloginDialog();
    }
}
