package app.draritra.vlive.protocol.model.request;

/**
 * A call on one room (enter, leave, seat state): the token and the room id; entering also
 * carries the user's id and name.
 */
public class RoomRequest extends Request {
    public String token;
    public String roomId;
    public String userId;
    public String userName;

    public RoomRequest() {
    }

    public RoomRequest(String token, String roomId) {
        this.token = token;
        this.roomId = roomId;
    }

    public RoomRequest(String token, String roomId, String userId, String userName) {
        this.token = token;
        this.roomId = roomId;
        this.userId = userId;
        this.userName = userName;
    }
}
