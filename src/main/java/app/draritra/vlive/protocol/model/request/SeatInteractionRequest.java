package app.draritra.vlive.protocol.model.request;

/**
 * A seat action (SeatInteraction type) on seat number no for a user; processId names the
 * application or invitation it answers, 0 for a new one.
 */
public class SeatInteractionRequest extends RoomRequest {
    public int no;
    public int type;
    public long processId;

    public SeatInteractionRequest(String token, String roomId, String userId, int no, int type) {
        super(token, roomId);
        this.userId = userId;
        this.no = no;
        this.type = type;
    }

    public SeatInteractionRequest(String token, String roomId, String userId, int no, int type, long processId) {
        this(token, roomId, userId, no, type);
        this.processId = processId;
    }
}
