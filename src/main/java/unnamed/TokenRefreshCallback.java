/*
 * Handles the server-time response. It parses the JSON into MBIDSysInfo, records how far server
 * time is ahead of the device clock, and saves that offset in the config. If the stored refresh
 * token has expired by server time, it posts a refresh request. An empty refresh token skips the
 * request and shows the re-login dialog. The request itself is given a TokenRefreshErrorCallback,
 * whose onFailure shows that same dialog.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.synelix.mbid.loginsdk.data.model.ErrorResp;
import com.synelix.mbid.loginsdk.data.model.Internal;
import com.synelix.mbid.loginsdk.data.model.MBIDSysInfo;
import com.synelix.mbid.loginsdk.data.model.SimpleRefreshToken;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

import okhttp3.Request;
import okhttp3.Response;

public final class TokenRefreshCallback extends BaseCallback {
    public final Internal internal;

    @Override
    public final void onSuccess(String str, Response response, Request request) {
        MBIDSysInfo mBIDSysInfo = (MBIDSysInfo) new Gson().fromJson(str, MBIDSysInfo.class);
        // The offset is in seconds: the server timestamp minus local millis divided by 1000. For
        // example, a server time of 1000 and a local time of 995000 ms give 1000 - 995 = 5. A
        // device clock that runs behind gives a positive offset.
        long timestamp = mBIDSysInfo.getTimestamp() - (System.currentTimeMillis() / 1000);
        Internal tokenRefreshCallback = this.internal;
        tokenRefreshCallback.setMBID_LAST_TIMESTAMP_OFFSET(timestamp);
        MbidConfig.saveConfig(tokenRefreshCallback);
        // refresh only once the stored refresh token has expired according to the server time
        if (TokenStore2.getRefreshTokenExpiresAt() < mBIDSysInfo.getTimestamp()) {
            Intrinsics.checkNotNullParameter(Dispatchers.getDefault(), "defaultDispatcher");
            TokenRefreshErrorCallback tokenRefreshErrorCallback = new TokenRefreshErrorCallback();
            // Without a refresh token the request cannot be built, so the user is sent to log in
            // again and nothing is posted.
            if (TextUtils.isEmpty(TokenStore2.getRefreshToken())) {
                ErrorResp errorResp = new ErrorResp();
                errorResp.setStatusCode(401);
                errorResp.setCode("refresh_token_is_empty.");
                errorResp.setSuccess(false);
                errorResp.setMessage("refresh token is empty");
                String i = new Gson().toJson(errorResp);
                Intrinsics.checkNotNullExpressionValue(i, "Gson().toJson(errorResp)");
                new Exception("refresh token is empty.");
                TokenStore2.showReloginDialog();
                return;
            }
            ApiClient apiClient = ApiClient.instance;
            String str2 = ApiClient.baseUrl + "/api/token/refresh";
            MbidConfig.getConfig().getMBID_MSG_ID();
            // The request body is the current refresh token, serialised to JSON as a
            // SimpleRefreshToken.
            String i2 = new Gson().toJson(new SimpleRefreshToken(TokenStore2.getRefreshToken()));
            Intrinsics.checkNotNullExpressionValue(i2, "Gson().toJson(SimpleRefr\u2026ken(currentRefreshToken))");
            apiClient.postJson(str2, i2, new RefreshTokenCallback2(tokenRefreshErrorCallback));
        }
    }

    public TokenRefreshCallback(Internal internal) {
        this.internal = internal;
    }
}
