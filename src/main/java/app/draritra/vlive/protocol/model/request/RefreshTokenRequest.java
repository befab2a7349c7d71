/*
 * Carries the single token needed for a refresh request.
 */
package app.draritra.vlive.protocol.model.request;

public class RefreshTokenRequest extends Request {
    public String token;
    
    public RefreshTokenRequest(String token) {
        this.token = token;
    }
}
