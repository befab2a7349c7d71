/*
 * Carries a Twitter access token together with its access token secret, both set by the
 * constructor.
 */
package app.draritra.vlive.protocol.model.body;

public class ConnectTwitterRequestBody {
    public String accessToken;
    public String accessTokenSecret;

    public ConnectTwitterRequestBody(String accessToken, String accessTokenSecret) {
        this.accessToken = accessToken;
        this.accessTokenSecret = accessTokenSecret;
    }
}
