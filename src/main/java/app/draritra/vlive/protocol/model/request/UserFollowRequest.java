/*
 * Carries a token and a target user id for a follow-related request.
 */
package app.draritra.vlive.protocol.model.request;

public class UserFollowRequest {
    public String token;
    public String userId;

    public UserFollowRequest(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }
}
