/*
 * Reports a follow state for one target user id. The no-argument constructor leaves the id null
 * and following false, the field defaults.
 */
package app.draritra.vlive.events;

public class UserFollowOnChangeEvent {

    String targetUserId;
    boolean following;

    public UserFollowOnChangeEvent () {
        super();
    }

    public UserFollowOnChangeEvent (String targetUserId, boolean following) {
        super();
        this.targetUserId = targetUserId;
        this.following = following;
    }

    public boolean getFollowing () {
        return following;
    }

    public String getTargetUserId () {
        return targetUserId;
    }

}
