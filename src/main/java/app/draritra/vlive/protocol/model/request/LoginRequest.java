/*
 * Carries a user id and a device id for a login request.
 */
package app.draritra.vlive.protocol.model.request;

public class LoginRequest extends Request {
    public String userId;
    public String deviceId;
    
    public LoginRequest(String userId, String deviceId) {
        this.userId = userId;
        this.deviceId = deviceId;
    }
}
