/*
 * Carries a user token, an admin token and a channel id, which the constructor takes in that
 * order.
 */
package app.draritra.vlive.protocol.model.request;

public class BanRoomRequest extends Request {
    public String token;
    public String adminToken;
    public String channelId;
    
    public BanRoomRequest(String token, String adminToken, String channelId) {
        this.token = token;
        this.adminToken = adminToken;
        this.channelId = channelId;
    }
}
