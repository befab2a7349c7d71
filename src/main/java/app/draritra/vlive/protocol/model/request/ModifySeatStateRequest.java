/*
 * Carries a user id, a seat number and a seat state; token and roomId are fields inherited from
 * RoomRequest.
 */
package app.draritra.vlive.protocol.model.request;

public class ModifySeatStateRequest extends RoomRequest {
    public String userId;
    public int no;
    public int state;

    public ModifySeatStateRequest(String token, String roomId, String userId, int seatNo, int state) {
        this.token = token;
        this.roomId = roomId;
        this.userId = userId;
        this.state = state;
        // The seatNo argument is stored in the field named no.
        this.no = seatNo;
    }
}
