/*
 * User-token refresh response; the payload holds new user and rtm tokens with one shared expiry.
 */
package app.draritra.vlive.protocol.model.response;

public class RefreshUserTokenResponse extends Response {
    public class TokenData {
        public String userToken;
        public String rtmToken;
        public long expireIn;
    }

    public TokenData data;
}
