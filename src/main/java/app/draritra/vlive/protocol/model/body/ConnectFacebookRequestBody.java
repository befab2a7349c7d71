/*
 * Carries a Facebook access token, set once by the constructor.
 */
package app.draritra.vlive.protocol.model.body;

public class ConnectFacebookRequestBody {
    public String accessToken;

    public ConnectFacebookRequestBody(String accessToken) {
        this.accessToken = accessToken;
    }
}
