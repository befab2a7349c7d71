/*
 * Holds one user's id, name, avatar, description, follower count and following flag.
 */
package app.draritra.vlive.protocol.model.model;

public class UserFollowInfo {
    public String userId;
    public String userName;
    public String avatar;
    public String description;
    public int followerCount;
    public boolean following;
}
