/*
 * Recommended-user list response; the payload wraps a list of UserFollowInfo entries.
 */
package app.draritra.vlive.protocol.model.response;

import app.draritra.vlive.protocol.model.model.UserFollowInfo;

import java.util.List;

public class RecommendUserListResponse extends Response {
    /**
     * Audience entry with ids, avatar, name and follow flags in both directions; this is not the
     * type held in the payload list, which is UserFollowInfo.
     */
    public class AudienceInfo {
        public String uid;
        public String userId;
        public String avatar;
        public String userName;
        public boolean following;
        public boolean followed;
    }

    public class RecommendUserInfo {
        public List<UserFollowInfo> list;
    }


    public RecommendUserInfo data;
}
