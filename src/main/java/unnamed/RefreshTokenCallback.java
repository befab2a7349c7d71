/*
 * Handles a token refresh reply: failures are ignored. A successful JSON body is parsed with Gson,
 * and its access token, access expiry, refresh token and refresh expiry are stored in TokenStore2.
 */
package unnamed;

import com.google.gson.Gson;
import com.synelix.mbid.loginsdk.data.model.RefreshTokenResp;

import okhttp3.Request;
import okhttp3.Response;

public final class RefreshTokenCallback extends BaseCallback {
    @Override
    public final void onFailure(String data, Response response, Throwable th) {
    }

    @Override
    public final void onSuccess(String data, Response response, Request request) {
        RefreshTokenResp refreshTokenResp = (RefreshTokenResp) new Gson().fromJson(data, RefreshTokenResp.class);
        TokenStore2.setAccessToken(refreshTokenResp.getAccessToken());
        // The next refresh is scheduled from the access token's expiry time.
        TokenStore2.scheduleTokenRefresh(refreshTokenResp.getAccessTokenExpiresAt());
        TokenStore2.setRefreshToken(refreshTokenResp.getRefreshToken());
        TokenStore2.setRefreshTokenExpiresAt(refreshTokenResp.getRefreshTokenExpiresAt());
    }
}
