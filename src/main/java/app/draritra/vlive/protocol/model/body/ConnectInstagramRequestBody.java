/*
 * Carries an Instagram access token, set once by the constructor.
 */
package app.draritra.vlive.protocol.model.body;

public class ConnectInstagramRequestBody {
    public String accessToken;

    public ConnectInstagramRequestBody(String accessToken) {
        this.accessToken = accessToken;
    }
}
