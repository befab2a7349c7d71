/*
 * Holds a user id and a device id, both set by the constructor.
 */
package app.draritra.vlive.protocol.model.body;

public class LoginRequestBody {
    String userId;
    String deviceId;

    public LoginRequestBody(String userId, String deviceId) {
        this.userId = userId;
        this.deviceId = deviceId;
    }
}
