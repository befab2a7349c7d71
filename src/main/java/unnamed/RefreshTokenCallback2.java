/*
 * Handles a token-refresh response: on success it parses the JSON body, stores the new tokens and
 * expiry data in TokenStore2, then passes the same arguments to the optional delegate; on failure
 * it only forwards.
 */
package unnamed;

import com.google.gson.Gson;
import com.synelix.mbid.loginsdk.data.model.RefreshTokenResp;

import okhttp3.Request;
import okhttp3.Response;

public final class RefreshTokenCallback2 extends BaseCallback {
    public final BaseCallback delegate;

    public RefreshTokenCallback2(TokenRefreshErrorCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onSuccess(String responseString, Response response, Request request) {
        // Needs a body that parses to a response with a user, since getUser().getUuid() is called
        // without a null check.
        RefreshTokenResp data = (RefreshTokenResp) new Gson().fromJson(responseString, RefreshTokenResp.class);
        TokenStore2.setAccessToken(data.getAccessToken());
        // The access-token expiry goes through scheduleTokenRefresh, which also stores it and may
        // queue the next refresh.
        TokenStore2.scheduleTokenRefresh(data.getAccessTokenExpiresAt());
        TokenStore2.setRefreshToken(data.getRefreshToken());
        TokenStore2.setRefreshTokenExpiresAt(data.getRefreshTokenExpiresAt());
        TokenStore2.setAccessTokenUuid(data.getUser().getUuid());
        BaseCallback baseCallback = this.delegate;
        if (baseCallback != null) {
            baseCallback.onSuccess(responseString, response, request);
        }
    }

    @Override
    public final void onFailure(String responseString, Response response, Throwable throwable) {
        BaseCallback baseCallback = this.delegate;
        if (baseCallback != null) {
            baseCallback.onFailure(responseString, response, throwable);
        }
    }
}
