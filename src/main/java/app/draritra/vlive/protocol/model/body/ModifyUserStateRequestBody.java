package app.draritra.vlive.protocol.model.body;

/**
 * Request body setting a user's role, seat and mute state in a room.
 */
public class ModifyUserStateRequestBody {
    public int role;
    public int seat;
    public int mute;

    public ModifyUserStateRequestBody(int role, int seat, int mute) {
        this.role = role;
        this.seat = seat;
        this.mute = mute;
    }
}
