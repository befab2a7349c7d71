/*
 * Carries a token, a nextId, a count and a type for a room list request.
 */
package app.draritra.vlive.protocol.model.request;

public class RoomListRequest extends Request  {
    public static final int DEFAULT_COUNT = 20;

    public String token;
    public String nextId;
    public int count;
    public int type;

    /**
     * Sets count to DEFAULT_COUNT, so new RoomListRequest(t, null, 1) sends count 20; the
     * four-argument form accepts any count without a check.
     */
    public RoomListRequest(String token, String nextId, int type) {
        this.token = token;
        this.nextId = nextId;
        this.count = DEFAULT_COUNT;
        this.type = type;
    }

    public RoomListRequest(String token, String nextId, int count, int type) {
        this.token = token;
        this.nextId = nextId;
        this.count = count;
        this.type = type;
    }
}
