/*
 * Token refresh response whose payload holds a new rtc token and its expiry.
 */
package app.draritra.vlive.protocol.model.response;

public class RefreshTokenResponse extends Response {
    public class TokenData {
        public String rtcToken;
        public long expireIn;
    }

    public TokenData data;
}
