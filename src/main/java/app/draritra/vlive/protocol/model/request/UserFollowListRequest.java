/*
 * Carries a token, a user id, a list type and a nextId for fetching a following or follower list,
 * always with count set to DEFAULT_COUNT.
 */
package app.draritra.vlive.protocol.model.request;

public class UserFollowListRequest {
    public static final int DEFAULT_COUNT = 20;

    public static final String TYPE_FOLLOWING = "following";
    public static final String TYPE_FOLLOWER = "follower";

    public String token;
    public int count;
    public String userId;
    public String type;
    public String nextId;

    public UserFollowListRequest(String token, String userId, String type, String nextId) {
        this.token = token;
        this.userId = userId;

        // Any type other than the two constants becomes TYPE_FOLLOWING, so "fans" yields
        // "following"; a null type throws NullPointerException here.
        if (type.equals(TYPE_FOLLOWING) || type.equals(TYPE_FOLLOWER))
            this.type = type;
        else
            this.type = TYPE_FOLLOWING;

        this.nextId = nextId;
        this.count = DEFAULT_COUNT;
    }
}
