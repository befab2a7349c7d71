/*
 * Carries one token; unlike RefreshTokenRequest, it does not extend Request.
 */
package app.draritra.vlive.protocol.model.request;

public class RefreshUserTokenRequest {
    public String token;

    public RefreshUserTokenRequest(String token) {
        this.token = token;
    }
}
