/*
 * Carries a token, a room id, a nextId, a count, a type (TYPE_ALL or TYPE_AUDIENCE) and a group
 * value for listing the users in a room.
 */
package app.draritra.vlive.protocol.model.request;

public class UserListRequest extends Request {
    public static final int DEFAULT_COUNT = 60;
    public static final int TYPE_ALL = 1;
    public static final int TYPE_AUDIENCE = 2;

    public int count;
    public String roomId;
    public String token;
    public String nextId;
    public int type;
    public int group;

    
    /**
     * Passes DEFAULT_COUNT to the full constructor, so a call without count asks for 60; in the
     * longer form, count sits between nextId and type.
     */
    public UserListRequest(String token, String roomId, String nextId, int type, int group) {
        this(token, roomId, nextId, DEFAULT_COUNT, type, group);
    }

    public UserListRequest(String token, String roomId, String nextId, int count, int type, int group) {
        this.token = token;
        this.roomId = roomId;
        this.nextId = nextId;
        this.count = count;
        this.type = type;
        this.group = group;
    }

}
