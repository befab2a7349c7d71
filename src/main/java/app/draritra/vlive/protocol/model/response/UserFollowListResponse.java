/*
 * Follow-list page with total, nextId and a UserFollowInfo list. It does not extend Response, so
 * it declares its own code and msg fields.
 */
package app.draritra.vlive.protocol.model.response;

import app.draritra.vlive.protocol.model.model.UserFollowInfo;

import java.util.List;

public class UserFollowListResponse {
    public class UserFollowList {
        public int total;
        public List<UserFollowInfo> list;
        public String nextId;
    }

    public int code;
    public String msg;
    public UserFollowList data;
}
